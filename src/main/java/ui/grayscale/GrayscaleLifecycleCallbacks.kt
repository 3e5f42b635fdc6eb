/*
 * Turns every activity grey by giving each newly created activity's decor view a hardware layer
 * whose paint carries a zero-saturation colour filter. Only onActivityCreated acts once register
 * has been called; the other lifecycle callbacks do nothing. resetColorFilter swaps in an identity
 * filter on the same layer type.
 */
package ui.grayscale

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View

object GrayscaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    fun applyGrayscale(view: View?) {
        view ?: return

        // Saturation 0 maps each pixel to its luminance, removing all colour, while 1 would leave
        // colours unchanged.
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        val colorFilter = ColorMatrixColorFilter(matrix)
        val paint = Paint().apply { this.colorFilter = colorFilter }

        // The layer paint's filter is applied when the layer is composited, so the whole view tree
        // under this view is drawn grey.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    // Identity matrix: restores normal colours while keeping the hardware layer
    fun resetColorFilter(view: View?) {
        view ?: return

        val matrix = ColorMatrix()
        val colorFilter = ColorMatrixColorFilter(matrix)
        val paint = Paint().apply { this.colorFilter = colorFilter }

        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // If the window is null the receiver is null, and applyGrayscale returns early.
        activity.window?.decorView.apply { applyGrayscale(this) }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
