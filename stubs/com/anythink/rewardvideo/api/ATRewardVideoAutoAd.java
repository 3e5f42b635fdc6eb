// Stand-in for the AnyThink ad SDK's ATRewardVideoAutoAd (not served): keeps the added placements
// loaded; loads finish on the main looper (no fill under ATSDK.testNoFill), show reports play start,
// the reward, then closed, and loads the placement again.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public final class ATRewardVideoAutoAd {

    private static final ATSDK.AutoPlacements placements = new ATSDK.AutoPlacements();

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        if (listener != null) {
            placements.report(listener::onRewardVideoAutoLoaded, listener::onRewardVideoAutoLoadFail);
        }
        if (placementIds != null) {
            addPlacementId(placementIds);
        }
    }

    public static void addPlacementId(String... placementIds) {
        placements.add(placementIds);
    }

    public static void removePlacementId(String... placementIds) {
        placements.remove(placementIds);
    }

    public static boolean isAdReady(String placementId) {
        return placements.isReady(placementId);
    }

    /** The placeholder ads take no extra request parameters. */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId);
        placements.show(placementId, () -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
