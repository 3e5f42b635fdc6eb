/*
 * Loads a splash ad from the AnyThink SDK into the given container, reports a tracking event at
 * each stage, and calls onFinishCallback at most once when the ad is dismissed, fails to load,
 * times out, or is not shown before a local timer fires. A lifecycle observer keeps isResumed
 * current. A show or finish that arrives while the activity is paused is held in a pending flag
 * and run on the next ON_RESUME. Callers construct the object and then call startLoad.
 */
package com.quatatec.ad.real

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import app.report.AdConstants
import app.report.Tracking as tracking
import text.StringDecoder

class RealOpenAd(
    private val activity: ComponentActivity,
    private val placementId: String,
    private val container: ViewGroup,
    private val onShowCallback: () -> Unit,
    private val onFinishCallback: () -> Unit
) : ATSplashAdListener {

    private val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val splashAd: ATSplashAd
    /**
     * Passed to the SDK as its load timeout. The local fallback timer in startLoad waits this plus
     * 1000 ms, so 6000 ms.
     */
    private val timeoutMillis: Int = 5000
    /**
     * Starts true, so a load that completes before any lifecycle event is shown at once.
     */
    private var isResumed: Boolean = true
    private var adShown: Boolean = false
    private var showPendingOnResume: Boolean = false
    private var finishPendingOnResume: Boolean = false
    private var finished: Boolean = false
    private var requestId: String = ""

    init {
        this.splashAd = ATSplashAd(
            activity.applicationContext,
            placementId,
            this,
            timeoutMillis
        )
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> resume()

                    Lifecycle.Event.ON_PAUSE -> pause()
                    else -> {}
                }
            }
        })
    }

    /**
     * While paused the finish is only flagged, so onFinishCallback runs with the activity in the
     * foreground.
     */
    private fun finish() {
        if (isResumed) {
            finishOnce()
        } else {
            finishPendingOnResume = true
        }
    }

    /**
     * Dismiss, load timeout, no-ad error and the fallback timer can each reach here. The flag
     * keeps onFinishCallback to a single call.
     */
    private fun finishOnce() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (finished) {
            return
        }
        onFinishCallback()
        finished = true
    }

    override fun onAdClick(entity: ATAdInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tracking.reportEventWithCount(
            this.requestId,
            this.placementId,
            entity.networkFirmId,
            AdConstants.SPLASH_AD
        )
    }

    override fun onAdDismiss(entity: ATAdInfo, callback: ATSplashAdExtraInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tracking.reportEventWithCountOnly(
            requestId,
            placementId,
            entity.networkFirmId,
            AdConstants.SPLASH_AD
        )
        finish()
    }

    override fun onAdLoadTimeout() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        finish()
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tracking.reportEvent(
            this.requestId,
            this.placementId,
            AdConstants.SPLASH_AD
        )
        // A load flagged as timed out is still reported but is never shown.
        if (isTimeout) {
            return
        }
        // If the activity is paused, the show waits for resume().
        if (isResumed) {
            splashAd.show(activity, container)
        } else {
            showPendingOnResume = true
        }
    }

    override fun onAdShow(entity: ATAdInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tracking.reportEventWithValues(
            requestId,
            placementId,
            entity.networkFirmId,
            entity.ecpm,
            AdConstants.SPLASH_AD
        )
        // Once set, the fallback timer in startLoad no longer finishes.
        adShown = true
        onShowCallback()
    }

    override fun onNoAdError(error: AdError?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tracking.reportZeroEvent(requestId, placementId, AdConstants.SPLASH_AD)
        finish()
    }

    private fun pause() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        isResumed = false
    }

    private fun resume() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        isResumed = true
        // A pending finish wins over a pending show. For example, the ad loads while paused, then
        // the 6000 ms timer fires while still paused. On resume only finishOnce runs, and the ad
        // is never shown.
        if (finishPendingOnResume) {
            finishPendingOnResume = false
            finishOnce()
        } else if (showPendingOnResume) {
            showPendingOnResume = false
            splashAd.show(activity, container)
        }
    }

    fun startLoad() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each load gets a fresh id, so every event reported for this load shares it.
        requestId = tracking.generateUuid()
        tracking.reportEventNoCount(requestId, placementId, AdConstants.SPLASH_AD)
        splashAd.loadAd()

        // 设置自定义超时定时任务
        container.postDelayed(object : Runnable {
            // Runs on the container's handler 6000 ms after the load request. If onAdShow has not
            // fired by then, the splash is ended even if the SDK never calls back.
            override fun run() {
                if (!adShown) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    finish()
                }
            }
        }, timeoutMillis + 1000L)
    }

    // Intentionally empty.
    private fun log(message: String) {}
}
