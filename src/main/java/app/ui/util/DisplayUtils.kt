/*
 * Converts dp to physical pixels and reads the full display height, both from display metrics.
 */
package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat

import kotlin.math.ceil

object DisplayUtils {
    fun dpToPx( dp: Double): Int {
        // Rounds up, e.g. 3 dp at density 1.75 gives 5.25, so 6.
        return ceil(dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun dpToPx(dp: Int): Int
    {
        return dpToPx(dp.toDouble())
    }

    fun getScreenHeight(context: Context): Int
    {
        val displayMetrics = DisplayMetrics()
        val windowManager: WindowManager? = ContextCompat.getSystemService(context, WindowManager::class.java)
        // Without a window manager the metrics stay unfilled, so the height is 0.
        windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }
}
