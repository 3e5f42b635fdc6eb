/*
 * Forwards ad requests to the ad loader library: Entry shows ads with progress and returns a
 * verify result, AdLoader loads ads and tracks placements, and AdLoader2 fills banner containers.
 * Placement ids come from string resources through Analytics.clientInfo.
 */
package ads

import analytics.Analytics

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import app.imagebackup.ToastUtils

import com.zennerel.force.R

import ad.loader.AdLoader
import ad.loader.AdLoader2
import ad.loader.Entry

object ForceAdManager {
    /**
     * Built once from the force ad id, with one callback that writes to the debug log and one that
     * shows messages as toasts.
     */
    val adHelper = Entry(
        Analytics.clientInfo.getSafeString(R.string.force_ad_id),
        { msg -> Log.d("ForceAdManager", msg) },
        onMessage = { msg -> ToastUtils.showToast(msg) }
    )

    suspend fun showAd(activity: Activity, adType: String, adContainer: View? = null, ignoreTrackFlag: Boolean = false, showLoading: Boolean = true): Entry.VerifyResult {
        return adHelper.runWithProgress (activity, adType, adContainer, ignoreTrackFlag, showLoading)
    }

    fun preloadRewardAd() {
        AdLoader.trackPlacement(Analytics.clientInfo.getString(R.string.reward_ad_id))
    }

    suspend fun loadAd(activity: Activity, adType: String, adContainer: View? = null): AdLoader.AdResult {
        return AdLoader.loadAdWithView(activity, adType, adContainer)
    }

    fun showBannerAd(placementId: String, adContainer: ViewGroup) {
        AdLoader2.loadAd(placementId, adContainer)
    }

    fun preloadInterstitial() {
        AdLoader.trackPlacement(Analytics.clientInfo.getString(R.string.interstitial_ad_id))
    }

    /**
     * Gives Entry the same force ad id that adHelper was built with.
     */
    fun initAds() {
        Entry.setToken(Analytics.clientInfo.getSafeString(R.string.force_ad_id))
    }
}
