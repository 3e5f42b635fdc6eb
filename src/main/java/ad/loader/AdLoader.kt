/*
 * Wraps AdRouter's callback-based ad showing in suspend calls that return an AdResult. fetchAd
 * picks the path: placements AdRouter knows go through loadBidding, but only when already ready,
 * and all others go through loadWaterfallAd. Each load path creates one AdResult, lets the success
 * callback fill in ecpm and loaded, and suspends until a closing or error callback resumes it
 * through resume. loadAdWithView runs fetchAd on the main thread around a loading view, while
 * displayAd and trackPlacement call AdRouter without waiting.
 */
package ad.loader

import app.ads.AdRouter
import android.app.Activity
import android.util.Log
import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import text.StringDecoder as StringCipher

object AdLoader {

    private fun log(msg: String) {
        Log.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), msg)
    }

    /**
     * Mutable so that the AdRouter callbacks can fill in the same instance that is later returned;
     * the defaults mean nothing loaded and no failure.
     */
    data class AdResult(
        var loaded: Boolean = false,
        var ecpm: Double? = null,
        var failed: Boolean = false
    )

    /**
     * Loads a bidding ad
     */
    suspend fun loadBidding(activity: Activity, placement: String): AdResult {
        val result = AdResult()
        return try {
            // Suspends until the third or fourth callback resumes it. The first callback only
            // records ecpm, which stays null if adInfo is null, and marks loaded. The error
            // callback resumes with the result unchanged, so failed stays false on this path.
            suspendCancellableCoroutine { cont ->
                AdRouter.showInterstitialAd(
                    activity,
                    placement,
                    { adInfo -> result.apply {
                        ecpm = adInfo?.ecpm
                        loaded = true
                    }.also { log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + adInfo) } },
                    null,
                    { adInfo -> resume(cont, result).also { log(StringCipher.decode(byteArrayOf(), byteArrayOf())) } },
                    { error -> resume(cont, result).also { log(StringCipher.decode(byteArrayOf(), byteArrayOf())) } }
                )
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the caller's scope ends; any other throwable returns the
            // result as filled in so far.
            if (t is CancellationException) throw t
            t.printStackTrace()
            log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + t.message)
            result
        }
    }

    // Resumes the waiting load once; later callbacks of the same ad are ignored
    private fun resume(cont: CancellableContinuation<AdResult>, result: AdResult) {
        // A continuation may be resumed only once, and isActive is false after the first resume or
        // after cancellation, so later callbacks do nothing.
        if (cont.isActive) cont.resume(result)
    }

    /**
     * Displays the ad for a placement, choosing the bidding or the waterfall path
     */
    fun displayAd(activity: Activity, placement: String) {
        // A known placement is shown only when ready, otherwise nothing is shown; an unknown
        // placement goes to the reward ad.
        if (AdRouter.hasPlacement(placement)) {
            if (AdRouter.isAdReady(placement))
                AdRouter.showInterstitialAd(activity, placement)
        } else {
            AdRouter.showRewardAd(activity, placement)
        }
    }

    /**
     * Passes the id on to the manager and logs it
     */
    fun trackPlacement(placement: String) {
        AdRouter.preloadAd(placement)
        log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + placement)
    }

    /**
     * Loads a waterfall ad
     */
    suspend fun loadWaterfallAd(activity: Activity, placement: String): AdResult {
        val result = AdResult()
        return try {
            suspendCancellableCoroutine { cont ->
                AdRouter.showRewardAd(
                    activity,
                    placement,
                    { adInfo -> result.apply {
                        ecpm = adInfo?.ecpm
                        loaded = true
                    }.also { log(StringCipher.decode(byteArrayOf(), byteArrayOf())) } },
                    null,
                    { adInfo -> resume(cont, result).also { log(StringCipher.decode(byteArrayOf(), byteArrayOf())) } },
                    { error -> result.apply { failed = true }.also { resume(cont, result).also { log(StringCipher.decode(byteArrayOf(), byteArrayOf())) } } },
                    { error -> result.apply { failed = true }.also { resume(cont, result).also { log(StringCipher.decode(byteArrayOf(), byteArrayOf())) } } }
                )
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + t.message)
            t.printStackTrace()
            result
        }
    }

    /**
     * Fetches an ad for the placement through the bidding or the waterfall path
     */
    suspend fun fetchAd(activity: Activity, placement: String?): AdResult {
        val result = AdResult()
        // isNullOrBlank lets the compiler treat placement as non-null below; a null, empty or
        // whitespace id fails without any load.
        if (placement.isNullOrBlank()) {
            log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + placement + StringCipher.decode(byteArrayOf(), byteArrayOf()))
            result.failed = true
            return result
        }
        return if (AdRouter.hasPlacement(placement)) {
            log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + placement + StringCipher.decode(byteArrayOf(), byteArrayOf()))
            // Example: a known placement that is not ready returns failed true and loaded false,
            // with no load attempted.
            if (AdRouter.isAdReady(placement)) {
                log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + placement)
                loadBidding(activity, placement)
            } else {
                log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + placement)
                result.failed = true
                result
            }

        } else {
            log(StringCipher.decode(byteArrayOf(), byteArrayOf()) + placement + StringCipher.decode(byteArrayOf(), byteArrayOf()))
            loadWaterfallAd(activity, placement)
        }
    }

    // Shows the loading view while the ad is fetched, then hides it
    suspend fun loadAdWithView(activity: Activity, placement: String, view: View?=null) =
        withContext(Dispatchers.Main) {
            view?.visibility= View.VISIBLE
            val res = fetchAd(activity, placement)
            view?.visibility= View.GONE
            res
        }

}
