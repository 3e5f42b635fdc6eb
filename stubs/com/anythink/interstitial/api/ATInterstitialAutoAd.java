// Stand-in for the AnyThink ad SDK's ATInterstitialAutoAd (not served): keeps the added placements
// loaded; loads finish on the main looper (no fill under ATSDK.testNoFill), show reports shown,
// then closed, and loads the placement again.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.HashSet;
import java.util.Set;

public final class ATInterstitialAutoAd {

    private static final Set<String> placements = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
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

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!ready.remove(placementId)) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
            load(placementId);
        });
    }

    private static void load(String id) {
        ATSDK.finishLoad(() -> {
            if (placements.contains(id)) {
                ready.add(id);
                if (loadListener != null) {
                    loadListener.onInterstitialAutoLoaded(id);
                }
            }
        }, error -> {
            if (loadListener != null) {
                loadListener.onInterstitialAutoLoadFail(id, error);
            }
        });
    }
}
