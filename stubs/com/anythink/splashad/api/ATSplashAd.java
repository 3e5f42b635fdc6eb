// Stand-in for the AnyThink ad SDK's ATSplashAd (not served): the splash ad of a placement; the load
// finishes on the main looper (no fill under ATSDK.testNoFill), show puts a plain "AD" placeholder
// into the container and reports shown, then dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {

    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.finishLoad(() -> {
            ready = true;
            listener.onAdLoaded(false);
        }, error -> listener.onNoAdError(error));
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        container.addView(ATSDK.placeholder(activity));
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info, null);
        });
    }
}
