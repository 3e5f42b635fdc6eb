/*
 * Loads the banner at its container's width. Before the first layout, it falls back to the screen
 * width.
 */
package app.ads

import Zaldavik.BannerAdContainer
import android.view.ViewGroup

// The main screen's banner: a BannerAdContainer sized to the width of its container.
class BannerAdHolder(placementId: String, private val container: ViewGroup) {
    private val banner = BannerAdContainer(placementId, container)

    fun updateSize() {
        // An unmeasured container reports width 0; in that case, on a screen 1080 pixels wide, the
        // banner loads at 1080.
        val width = container.width.takeIf { it > 0 } ?: container.resources.displayMetrics.widthPixels
        banner.loadBanner(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
