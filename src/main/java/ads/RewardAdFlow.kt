/*
 * Decides, by remote-config percentages, which ads follow a reward ad. showRewardAd always loads
 * the reward ad first, then may load an interstitial or show the force ad. tryUnlockWithAd gates
 * that whole flow on a click rate and on the reward not being unlocked yet.
 */
package ads

import analytics.Analytics

import android.app.Activity
import android.view.ViewGroup

import app.imagebackup.ToastUtils

import cn.solroto.config.RemoteConfigManager

import com.zennerel.force.R

import kotlin.random.Random

object RewardAdFlow {
    suspend fun showRewardAd(activity: Activity) {
        ForceAdManager.loadAd(activity, Analytics.clientInfo.getString(R.string.reward_ad_id))

        val config = RemoteConfigManager.getIntRewardConfig()
        val showNext = shouldShow(config.showNextRate)
        if (!showNext) return

        // Once a follow-up is due, fullIntRate picks loading an interstitial over showing the
        // force ad.
        val isFull = shouldShow(config.fullIntRate)

        if (isFull) {
            ForceAdManager.loadAd(
                activity,
                Analytics.clientInfo.getString(R.string.interstitial_ad_id)
            )
        } else {
            ForceAdManager.showAd(activity, Analytics.clientInfo.getSafeString(R.string.force_ad_id))
        }
    }

    suspend fun tryUnlockWithAd(activity: Activity) {
        val config = RemoteConfigManager.getIntRewardConfig()
        if (!shouldShow(config.clickShowRate)) {
            return
        }
        if (Analytics.clientInfo.isRewardUnlocked()) {
            return
        }

        ToastUtils.showToast("看个广告解锁功能吧！")
        showRewardAd(activity)
    }

    fun showBanner(adContainer: ViewGroup) {
        ForceAdManager.showBannerAd(
            Analytics.clientInfo.getString(R.string.banner_ad_id),
            adContainer
        )
    }

    // rate is a percentage chance from 0 to 100
    fun shouldShow(rate: Int): Boolean {
        if (rate == 0) return false
        if (rate == 100) return true
        // nextInt(100) yields 0 to 99, so rate 30 passes for 30 of the 100 values; a rate below 0
        // never passes and one above 100 always does.
        return Random.nextInt(100) < rate
    }
}
