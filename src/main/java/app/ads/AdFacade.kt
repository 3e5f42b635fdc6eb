package app.ads

import android.app.Activity
import android.content.Context
import app.ad.display.AdLauncher as TrackedAtAdManager
import ads.RewardVideoAds as TrackedAdManager

object AdFacade {

    fun initialize(context: Context) {
        TrackedAdManager.init(context)
    }

    fun isAdReady(placement: String): Boolean {
        var isReady:Boolean = false
        if (Constants.isAtAdEnabled()){
            isReady = TrackedAtAdManager.isReady(placement)
        }else{
            isReady = TrackedAdManager.isAdReady(placement)
        }
        return isReady
    }

    fun setAdChannel(channelInfo: String){
        TrackedAdManager.removePlacement(channelInfo)
    }

    fun preloadAd(placement: String) {
        if (Constants.isAtAdEnabled()){
            TrackedAtAdManager.preload(placement)
        }else{
            TrackedAdManager.addPlacement(placement)
        }
    }

    fun icp(placementId: String): Boolean {
        return TrackedAdManager.containsPlacement(placementId)
    }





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
            TrackedAtAdManager.showRewardVideo(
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
            TrackedAdManager.show(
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
            TrackedAtAdManager.showInterstitial(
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
            TrackedAdManager.loadAd(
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
