/*
 * Loads its placement's ad through AdLoader and turns the load result into a VerifyResult of
 * success and eCPM, logging the ad type together with the result.
 */
package ad.loader

import android.app.Activity
import android.view.View

// Shows the ad of its placement through AdLoader, with the loading view up while it loads.
class Entry(
    private val placementId: String,
    private val log: (String) -> Unit,
    private val onMessage: (String) -> Unit
) {
    class VerifyResult(val success: Boolean, val ecpm: Double?)

    suspend fun runWithProgress(
        activity: Activity,
        adType: String,
        adContainer: View?,
        ignoreTrackFlag: Boolean,
        showLoading: Boolean
    ): VerifyResult {
        /**
         * AdLoader gets the container only when showLoading is true; otherwise it gets null.
         */
        val result = AdLoader.loadAdWithView(activity, placementId, adContainer.takeIf { showLoading })
        log(adType + result)
        /**
         * Success is the negation of the result's failed flag; ecpm is passed through as is, so it
         * may be null.
         */
        return VerifyResult(!result.failed, result.ecpm)
    }

    companion object {
        private var token = ""

        fun setToken(token: String) {
            this.token = token
        }
    }
}
