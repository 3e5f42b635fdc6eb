/*
 * Routes reward-video and interstitial requests to one of two ad back ends, AdLauncher or
 * RewardVideoAds. Each readiness, preload and show call reads Constants.isAtAdEnabled() at call
 * time and forwards to AdLauncher when it is true, otherwise to RewardVideoAds, so the flag can
 * change between calls. Initialization, placement removal and placement lookup do not check the
 * flag and go to RewardVideoAds on every call. Callers pass a placement string and optional
 * callbacks, which are handed on unchanged.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.ad.display.AdLauncher
import ads.RewardVideoAds

object AdFacade {

    fun initialize(context: Context) {
        // Only RewardVideoAds is set up here; AdLauncher gets no initialization call from this
        // object.
        RewardVideoAds.init(context)
    }

    fun isAdReady(placement: String): Boolean {
        var isReady:Boolean = false
        // The flag is read on each call, so a placement preloaded under one back end may be
        // queried against the other if the flag has changed.
        if (Constants.isAtAdEnabled()){
            isReady = AdLauncher.isReady(placement)
        }else{
            isReady = RewardVideoAds.isAdReady(placement)
        }
        return isReady
    }

    fun removePlacement(placement: String){
        // This does not check the flag, so it only affects the RewardVideoAds placement list, even
        // when AdLauncher is in use.
        RewardVideoAds.removePlacement(placement)
    }

    fun preloadAd(placement: String) {
        if (Constants.isAtAdEnabled()){
            AdLauncher.preload(placement)
        }else{
            // On this path, preloading means registering the placement with RewardVideoAds, not
            // calling a separate load method.
            RewardVideoAds.addPlacement(placement)
        }
    }

    fun hasPlacement(placementId: String): Boolean {
        // This does not check the flag, so it answers only for placements registered through
        // addPlacement, not for ones preloaded through AdLauncher.
        return RewardVideoAds.containsPlacement(placementId)
    }





    /**
     * Every callback defaults to null, so a caller can supply any subset. Both branches receive
     * the same eight arguments in the same order.
     */
    fun showRewardAdWithTracking(
        activity: Activity,
        placementId: String,
        onAdLoaded: (() -> Unit)? = null,
        onAdShow: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdError: (() -> Unit)? = null,
        onAdExtraInfo: ((Map<String, Any?>) -> Unit)? = null
    ) {
        if (Constants.isAtAdEnabled()){
            AdLauncher.showRewardVideo(
                activity,
                placementId,
                onAdLoaded,
                onAdShow,
                onAdClicked,
                onAdClosed,
                onAdError,
                onAdExtraInfo
            )
        }else{
            RewardVideoAds.show(
                activity,
                placementId,
                onAdLoaded,
                onAdShow,
                onAdClicked,
                onAdClosed,
                onAdError,
                onAdExtraInfo
            )
        }
    }

    /**
     * Unlike the reward variant, this adds onAdRewarded and onAdSkipped and names its error
     * callback onAdFailed.
     */
    fun showInterstitialAdWithTracking(
        activity: Activity,
        placementId: String,
        onAdLoaded: (() -> Unit)? = null,
        onAdShow: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onAdRewarded: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdFailed: (() -> Unit)? = null,
        onAdSkipped: (() -> Unit)? = null,
        onAdExtraInfo: ((Map<String, Any?>) -> Unit)? = null
    ) {

        if (Constants.isAtAdEnabled()){
            AdLauncher.showInterstitial(
                activity,
                placementId,
                onAdLoaded,
                onAdShow,
                onAdClicked,
                onAdRewarded,
                onAdClosed,
                onAdFailed,
                onAdSkipped,
                onAdExtraInfo
            )
        }else{
            // With the flag off, the interstitial request goes to RewardVideoAds.loadAd with the
            // full callback set, in the same order as the AdLauncher call.
            RewardVideoAds.loadAd(
                activity,
                placementId,
                onAdLoaded,
                onAdShow,
                onAdClicked,
                onAdRewarded,
                onAdClosed,
                onAdFailed,
                onAdSkipped,
                onAdExtraInfo
            )
        }
    }

}
