// Stand-in for the AnyThink ad SDK's ATBannerView (not served): a banner slot; the load finishes
// on the main looper by showing a plain "AD" placeholder (or no fill under ATSDK.testNoFill).
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.finishLoad(() -> {
            removeAllViews();
            addView(ATSDK.placeholder(getContext()));
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId));
        }, error -> listener.onBannerFailed(error));
    }
}
