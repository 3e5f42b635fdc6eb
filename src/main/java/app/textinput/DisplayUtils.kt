/*
 * Reads screen, navigation bar and status bar sizes from the window manager, system resources and
 * a looked-up dimension resource, and converts dp and sp values to whole pixels. Every Int and
 * Float conversion extension goes through the Double-based spToPx or dpToPx, which use the system
 * display metrics and round up.
 */
package app.textinput

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import text.StringDecoder
import java.util.Random
import kotlin.math.ceil

internal fun Context.getScreenHeight(): Int {
    val dm = DisplayMetrics()
    val windowManager = getSystemService(StringDecoder.getStr(byteArrayOf(), byteArrayOf())) as? WindowManager
    // If the service lookup doesn't return a WindowManager, the metrics are never filled and the
    // height comes back as 0.
    windowManager?.defaultDisplay?.getRealMetrics(dm)

    return dm.heightPixels
}

// Difference between the real screen height and the usable display height, never negative
fun Context.getNavigationBarHeight(): Int {
    val displayHeight = Resources.getSystem().displayMetrics.heightPixels
    val windowManager = getSystemService(StringDecoder.getStr(byteArrayOf(), byteArrayOf())) as WindowManager
    val point = Point()
    windowManager.defaultDisplay.getRealSize(point)
    val diff = point.y - displayHeight
    return if (diff < 0) 0 else diff
}

internal fun Context.getScreenWidth(): Int {
    val dm = DisplayMetrics()
    val windowManager = getSystemService(StringDecoder.getStr(byteArrayOf(), byteArrayOf())) as? WindowManager
    windowManager?.defaultDisplay?.getRealMetrics(dm)

    return dm.widthPixels
}

internal fun Context.getStatusBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier(
        StringDecoder.getStr(byteArrayOf(), byteArrayOf()),
        StringDecoder.getStr(byteArrayOf(), byteArrayOf()),
        StringDecoder.getStr(byteArrayOf(), byteArrayOf())
    )
    // getIdentifier returns 0 when no matching resource exists, which leaves the height at 0.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Float.spToPxFloat(): Int {
    return spToPx(toDouble())
}

fun Float.dpToPxFloat(): Int {
    return dpToPx(toDouble())
}

fun Int.dpToPxInt(): Int {
    return dpToPx(toDouble())
}

fun Int.spToPxInt(): Int {
    return spToPx(toDouble())
}


val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

fun getDisplayHeight(): Int = displayMetrics.heightPixels

fun getDisplayWidth(): Int = displayMetrics.widthPixels

/**
 * Rounds up, so a scale of 2.75 applied to 10 gives 27.5 and returns 28 pixels.
 */
fun spToPx(spValue: Double): Int = ceil(displayMetrics.scaledDensity * spValue).toInt()

fun dpToPx(dpValue: Double): Int = ceil(displayMetrics.density * dpValue).toInt()

fun dpToPx(dpValue: Int): Int = dpToPx(dpValue.toDouble())

val Int.dpToPx: Int get() = dpToPx(this)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

@JvmName("doubleDpToPx")
fun Double.dpToPx(): Int = dpToPx(this)

/**
 * The red, green and blue value falls between 0 and 0xfffffe, and the top byte is set to 0xff, so
 * the color is always fully opaque.
 */
fun randomColor(): Int =
        Random().nextInt(0xffffff) + (0xff shl 24)
