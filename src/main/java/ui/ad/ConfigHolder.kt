/*
 * Loads one native ad for a placement and shows it inside a caller-supplied container. loadAd
 * creates an ATNative request and tags it with a fresh requestId. It can also be reached through
 * loadAdWhenLaidOut, which runs loadAdForContainer and then loadAdWithWidth. When the load
 * succeeds, the callback runs renderAd. renderAd swaps in the new NativeAd, attaches impression,
 * click and close listeners, and renders either the network's own express view or contentView
 * filled by fillInfo. Every tracking event for one request shares requestId, and constructing the
 * holder already replaces the container's children with adView.
 */
package ui.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.report.AdConstants
import app.report.DebugLog
import app.report.Tracking
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.quatatec.ad.R
import com.quatatec.ad.databinding.MyLayoutNativeSelfBinding
import com.bumptech.glide.Glide
import android.widget.ImageView
import text.StringDecoder
import ui.callback.AdListener

internal class ConfigHolder(
        val placementId: String,
        val container: ViewGroup,
        val layoutId: Int = R.layout.myLayoutNativeSelf
) {
    val context: Context = container.context
    /**
     * Inflated without a parent and kept hidden until a self-rendered, non-express ad is drawn
     * into it.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(layoutId, null, false).apply {
        visibility = View.GONE
    }
    /**
     * Wrapper handed to the SDK for rendering; renderAd clears its children before each render.
     */
    private var adView = ATNativeAdView(context).apply {
        addView(contentView)
    }
    private var prepareInfo: ATNativePrepareInfo? = null
    private var nativeAd: NativeAd? = null
    private var atNative: ATNative? = null
    /**
     * Empty until the first loadAd, then replaced on every request.
     */
    private var requestId = ""

    init {
        // Any earlier views in the container are discarded so only adView remains.
        container.removeAllViews()
        container.addView(adView)
    }

    /**
     * Does nothing when no ad is available. The automatic call from onNativeAdLoaded passes no
     * listener, so those impressions and clicks reach only Tracking; showAd calls this again with
     * the caller's listener.
     */
    fun renderAd(adListener: AdListener? = null) {
        val ad = atNative?.nativeAd
        if (ad != null) {
            // The previously shown ad is destroyed before the new one replaces it.
            nativeAd?.destory()
            nativeAd = ad

            nativeAd?.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(view: ATNativeAdView, adInfo: ATAdInfo) {
                    Tracking.reportEventWithValues(requestId, adInfo.getTopOnPlacementId(), adInfo.getNetworkFirmId(), adInfo.getEcpm(), AdConstants.NATIVE)
                    adListener?.onAdImpressed()
                }

                override fun onAdClicked(view: ATNativeAdView, adInfo: ATAdInfo) {
                    Tracking.reportEventWithCount(requestId, adInfo.getTopOnPlacementId(), adInfo.getNetworkFirmId(), AdConstants.NATIVE)
                    adListener?.onAdClicked()
                }

                override fun onDeeplinkCallback(view: ATNativeAdView, adInfo: ATAdInfo, success: Boolean) {
                }

                override fun onAdVideoStart(view: ATNativeAdView) {
                }

                override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
                }

                override fun onAdVideoEnd(view: ATNativeAdView) {
                }
            })

            nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener {
                override fun onAdCloseButtonClick(view: ATNativeAdView, adInfo: ATAdInfo) {
                    // Closing destroys the ad and hides the whole container; a later renderAd
                    // makes the container visible again.
                    nativeAd?.destory()
                    container.visibility = View.GONE
                    adListener?.onAdClosed()
                    Tracking.reportEventWithCountOnly(requestId, adInfo.getTopOnPlacementId(), adInfo.getNetworkFirmId(), AdConstants.NATIVE)
                }

            })

            adView.removeAllViews()
            // Reset first, so if the constructor below throws, prepare still runs with null.
            prepareInfo = null
            try {
                prepareInfo = ATNativePrepareExInfo()
                // Express ads supply their own view, so no layout is passed. Otherwise fillInfo
                // binds contentView and registers its click views on prepareInfo before rendering.
                if (nativeAd?.isNativeExpress == true) {
                    DebugLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    nativeAd?.renderAdContainer(adView, null)
                } else {
                    DebugLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    contentView.visibility = View.VISIBLE
                    fillInfo(context, nativeAd?.adMaterial, contentView, prepareInfo)
                    nativeAd?.renderAdContainer(adView, contentView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even after an exception in the render step above.
            nativeAd?.prepare(adView, prepareInfo)
            container.visibility = View.VISIBLE
            adView.visibility = View.VISIBLE
        }

    }


    fun loadAdWithWidth(width: Int) {
        // An unmeasured container gets a height of three quarters of the width, e.g. width 1080
        // gives 810.
        loadAd(width, if (container.measuredHeight <= 0) width * 3 / 4 else container.measuredHeight)
    }

    fun loadAd(width: Int, height: Int) {
        requestId = Tracking.generateUuid()
        Tracking.reportEventNoCount(requestId, placementId, AdConstants.NATIVE)
        atNative = ATNative(context, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                Tracking.reportEvent(requestId, placementId, AdConstants.NATIVE)
                renderAd()
            }

            override fun onNativeAdLoadFail(adError: AdError) {
                Tracking.reportZeroEvent(requestId, placementId, AdConstants.NATIVE)
            }
        })
        val localExtra = HashMap<String, Any>()
        // The requested size goes to the SDK as local extras before the request is made.
        localExtra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = width
        localExtra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = height
        atNative?.setLocalExtra(localExtra)
        // The result arrives later through the listener above, which triggers renderAd on success.
        atNative?.makeAdRequest()
    }

    fun showAd(adListener: AdListener?) {
        renderAd(adListener)
    }

    /**
     * 等待容器，计算宽高后再进行加载。适用控件为match_parent，或者固定宽高
     */
    fun loadAdWhenLaidOut() {
        container.post { loadAdForContainer() }
    }

    private fun loadAdForContainer() {
        // Falls back to the full screen width when the container has not been measured yet.
        loadAdWithWidth(if (container.measuredWidth <= 0) context.resources.displayMetrics.widthPixels else container.measuredWidth)
    }

    fun isAdReady(): Boolean {
        val info = atNative?.checkAdStatus()
        // False when no load has been started, because atNative is still null.
        return info != null && info.isReady
    }

    companion object {
        // Binds a self-rendered ad's title, text, image and button into the native layout
        fun fillInfo(context: Context, material: ATNativeMaterial?, view: View, prepareInfo: ATNativePrepareInfo?) {
            // A null material leaves both the view and prepareInfo untouched.
            material ?: return
            val binding = MyLayoutNativeSelfBinding.bind(view)
            binding.nativeAdTitle.text = material.title
            binding.nativeAdDesc.text = material.descriptionText
            binding.nativeAdInstallBtn.text = material.callToActionText
            // Glide loads the main image asynchronously into a new ImageView added under
            // nativeAdImage.
            val image = ImageView(context)
            binding.nativeAdImage.addView(image)
            Glide.with(context).load(material.mainImageUrl).into(image)
            // Only these four views are registered as click targets for the ad.
            prepareInfo?.setClickViewList(listOf(binding.nativeAdTitle, binding.nativeAdDesc, image, binding.nativeAdInstallBtn))
        }
    }
}
