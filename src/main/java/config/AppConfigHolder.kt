/*
 * Lazily created singleton holding one Config. The channel is read again from the analytics bridge
 * on every access rather than cached, and loadAd shows a banner in the given container through
 * RewardAdFlow.
 */
package config

import ads.RewardAdFlow
import android.view.ViewGroup
import analytics.Analytics

/**
 * What the privacy screens read from the app: its channel and the ad for a slot, the same ones
 * the Me tab shows.
 */
class AppConfigHolder private constructor() {

    val config = Config()

    class Config {
        val channel: String
            get() = Analytics.getBridge().getChannel()

        fun loadAd(container: ViewGroup) = RewardAdFlow.showBanner(container)
    }

    companion object {
        val instance by lazy { AppConfigHolder() }
    }
}
