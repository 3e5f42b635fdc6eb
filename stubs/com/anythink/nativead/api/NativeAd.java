// Stand-in for the AnyThink ad SDK's NativeAd (not served): a loaded native ad, rendered by the
// stand-in itself (express) as a plain "AD" placeholder; prepare reports the impression and
// clicks on the ad view (or on the click views the prepare info names).
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.Collections;
import java.util.List;

public class NativeAd {

    private final ATAdInfo adInfo;
    private ATNativeEventExListener eventListener;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    /** The placeholder has no close button, so the dislike callback never fires. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return true;
    }

    /** Express ads carry no material for the app to lay out. */
    public ATNativeMaterial getAdMaterial() {
        return null;
    }

    public void renderAdContainer(ATNativeAdView view, View contentView) {
        view.addView(contentView != null ? contentView : ATSDK.placeholder(view.getContext()));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        ATNativeEventExListener listener = eventListener;
        List<View> clickViews = prepareInfo != null ? prepareInfo.getClickViewList() : null;
        for (View clickView : clickViews != null ? clickViews : Collections.singletonList(view)) {
            clickView.setOnClickListener(v -> listener.onAdClicked(view, adInfo));
        }
        listener.onAdImpressed(view, adInfo);
    }

    public void destory() {
        eventListener = null;
    }
}
