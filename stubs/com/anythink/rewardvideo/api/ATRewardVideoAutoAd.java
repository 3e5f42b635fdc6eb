// Stand-in for the AnyThink ad SDK's ATRewardVideoAutoAd (not served): keeps the added placements
// loaded; loads finish on the main looper (no fill under ATSDK.testNoFill), show reports play start,
// the reward, then closed, and loads the placement again.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ATRewardVideoAutoAd {

    private static final Set<String> placements = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) {
            addPlacementId(placementIds);
        }
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            placements.add(id);
            load(id);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) {
            placements.remove(id);
            ready.remove(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    /** The placeholder ads take no extra request parameters. */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (!ready.remove(placementId)) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
            load(placementId);
        });
    }

    private static void load(String id) {
        ATSDK.finishLoad(() -> {
            if (placements.contains(id)) {
                ready.add(id);
                if (loadListener != null) {
                    loadListener.onRewardVideoAutoLoaded(id);
                }
            }
        }, error -> {
            if (loadListener != null) {
                loadListener.onRewardVideoAutoLoadFail(id, error);
            }
        });
    }
}
