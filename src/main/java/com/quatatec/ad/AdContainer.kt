package com.quatatec.ad

import app.ads.AdSdkManager
import android.view.ViewGroup
import app.ad.display.AdSlot
import ui.ad.ConfigHolder

class AdContainer(
    private val placementId: String,
    private val container: ViewGroup,
    private val layoutRes: Int = R.layout.myLayoutNativeSelf
) {
    private val displayHelper = ConfigHolder(placementId, container, layoutRes)
    private val fallbackDelegate = AdSlot(placementId, container)

    fun loadAd() {
        if (AdSdkManager.isBannerAdMode() && !AdSdkManager.isAdReady()) {
            // the fallback slot takes no action in this mode
        } else {
            displayHelper.loadAdWhenLaidOut()
        }
    }

    fun requestAd(screenWidthDp: Int) {
        if (AdSdkManager.isBannerAdMode() && !AdSdkManager.isAdReady()) {
            // the fallback slot takes no action in this mode
        } else {
            displayHelper.loadAdWithWidth(screenWidthDp)
        }
    }

    fun showAd(screenWidthDp: Int, widthRpx: Int) {
        if (AdSdkManager.isBannerAdMode() && !AdSdkManager.isAdReady()) {
            // the fallback slot takes no action in this mode
        } else {
            displayHelper.loadAd(screenWidthDp, widthRpx)
        }
    }
}
