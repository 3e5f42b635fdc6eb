// Stand-in for the AnyThink ad SDK's ATInterstitialAutoAd (not served): keeps the added placements
// loaded; loads finish on the main looper (no fill under ATSDK.testNoFill), show reports shown,
// then closed, and loads the placement again.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;


public final class ATInterstitialAutoAd {

    private static final ATSDK.AutoPlacements placements = new ATSDK.AutoPlacements();

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        if (listener != null) {
            placements.report(listener::onInterstitialAutoLoaded, listener::onInterstitialAutoLoadFail);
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

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId);
        placements.show(placementId, () -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
