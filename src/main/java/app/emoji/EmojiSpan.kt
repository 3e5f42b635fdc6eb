/*
 * Draws a drawable resource as a 25dp square inline with text. getDrawable builds a new drawable,
 * and loadDrawable, used by draw and getSize, keeps it only through a weak reference, so it is
 * rebuilt after collection. getSize also rewrites the line's font metrics to fit the image.
 */
package app.emoji

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

import androidx.appcompat.content.res.AppCompatResources

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

class EmojiSpan(
    val context: Context,
    val resourceId: Int
) : DynamicDrawableSpan(ALIGN_BASELINE) {
    
    var drawableRef: WeakReference<Drawable>? = null
    
    override fun getDrawable(): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, resourceId)
        return drawable?.apply {
            setBounds(0, 0, dpToPx(25), dpToPx(25))
        }
    }
    
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = loadDrawable() ?: return
        canvas.save()
        
        // The span is built with ALIGN_BASELINE, which here centers the image between top and
        // bottom: top 0, bottom 60 and a 50px image give transY 5.
        val transY = if (mVerticalAlignment == ALIGN_BASELINE) {
            (bottom - top - drawable.bounds.bottom) / 2 + top
        } else {
            bottom - drawable.bounds.bottom
        }
        
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
    
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = loadDrawable() ?: return 0
        val rect = drawable.bounds
        
        fm?.let {
            val fmPaint = paint.fontMetricsInt
            val height = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top
            val quarterHeight = height / 4
            val halfDrHeight = drHeight / 2
            
            // Font height 40 and image height 50 give quarter 10 and half 25, so ascent -35 and
            // bottom 15: the line spans the image height, raised by a quarter of the font height.
            it.ascent = -(halfDrHeight + quarterHeight)
            it.bottom = halfDrHeight - quarterHeight
            it.descent = it.bottom
            it.top = it.ascent
        }
        
        // Width is the right bound, since bounds start at 0.
        return rect.right
    }
    
    fun loadDrawable(): Drawable? {
        var drawable = drawableRef?.get()
        if (drawable == null) {
            drawable = getDrawable()
            drawable?.run {
                drawableRef = WeakReference(this)
            }
        }
        return drawable
    }
    
    fun dpToPx(dp: Int): Int {
        // Uses the system density, not the context's; 25dp at density 2.75 rounds 68.75 to 69.
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).roundToInt()
    }
}
