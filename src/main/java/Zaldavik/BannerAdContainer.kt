package Zaldavik

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import app.report.AdConstants
import app.report.Tracking.generateUuid
import app.report.Tracking.reportEvent
import app.report.Tracking.reportEventNoCount
import app.report.Tracking.reportEventWithCount
import app.report.Tracking.reportEventWithCountOnly
import app.report.Tracking.reportEventWithValues
import app.report.Tracking.reportZeroEvent

class BannerAdContainer(
    private val placementId: String,
    private val container: ViewGroup,
    private val onShow: () -> Unit = {},
    private val onClose: () -> Unit = {}
) {

    private var traceId = ""

    /**
     * 请求广告
     */
    fun loadBanner(width: Int, height: Int) {
        traceId = generateUuid()
        reportEventNoCount(traceId, placementId, AdConstants.AD_TYPE_BANNER)
        val bannerView = ATBannerView(container.context.findActivity() ?: container.context)
        bannerView.placementId = placementId
        bannerView.layoutParams = FrameLayout.LayoutParams(width, height)
        container.removeAllViews()
        container.addView(bannerView)
        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                reportEvent(traceId, placementId, AdConstants.AD_TYPE_BANNER)
            }

            override fun onBannerFailed(error: AdError?) {
                reportZeroEvent(traceId, placementId, AdConstants.AD_TYPE_BANNER)
            }

            override fun onBannerClicked(adInfo: ATAdInfo?) {
                adInfo ?: return
                reportEventWithCount(traceId, adInfo.topOnPlacementId, adInfo.networkFirmId, AdConstants.AD_TYPE_BANNER)
            }

            override fun onBannerShow(adInfo: ATAdInfo?) {
                onShow()
                adInfo ?: return
                reportEventWithValues(traceId, adInfo.topOnPlacementId, adInfo.networkFirmId, adInfo.ecpm, AdConstants.AD_TYPE_BANNER)
            }

            override fun onBannerClose(adInfo: ATAdInfo?) {
                onClose()
                removeFromParent(bannerView)
                adInfo ?: return
                reportEventWithCountOnly(traceId, adInfo.topOnPlacementId, adInfo.networkFirmId, AdConstants.AD_TYPE_BANNER)
            }

            override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {

            }

            override fun onBannerAutoRefreshFail(error: AdError?) {

            }
        })
        bannerView.loadAd()
    }

    private tailrec fun Context.findActivity(): Activity? {
        return when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }

    private fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

}
