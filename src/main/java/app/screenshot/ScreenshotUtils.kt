/*
 * Renders drawables and views into new ARGB_8888 bitmaps by drawing them onto a Canvas backed by
 * that bitmap. The view variants size the bitmap from the current layout, so they need a laid-out
 * view. They return null instead of throwing when creation or drawing fails.
 */
package app.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ScrollView

object ScreenshotUtils {

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        var bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    fun viewToBitmap(view: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            view.draw(canvas)
        } catch (e: Throwable) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    fun scrollViewToBitmap(view: ScrollView): Bitmap? {
        // The bitmap height is the sum of all the children's heights, so content below the visible
        // area fits. For example, children of 300 and 500 give 800.
        var totalHeight = 0
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            totalHeight += child.height
        }
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(view.width, totalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            view.draw(canvas)
        } catch (e: Throwable) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }
}
