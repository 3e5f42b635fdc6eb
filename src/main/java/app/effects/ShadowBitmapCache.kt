/*
 * Renders blurred rounded-rectangle shadow bitmaps and keeps the four most recently used in an LRU
 * cache. getShadow matches params by data-class equality and renders only on a miss. renderShadow
 * reuses one shared paint, so it sets the colour and mask filter on every call.
 */
package app.effects

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.collection.LruCache
import androidx.core.graphics.createBitmap

object ShadowBitmapCache {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val cache = LruCache<ShadowParams, Bitmap>(4) // Не более 4 теней в кэше

    data class ShadowParams(
        val width: Int,
        val height: Int,
        val rectWidth: Int,
        val rectHeight: Int,
        val color: Int,
        val blurRadius: Int,
        val cornerRadius: Int,
        val offsetY: Int = 0,
        val insetY: Int = 0,
        val offsetX: Int = 0, // Сдвиг по x
        val insetX: Int = 0   // Сужение по x
    )

    fun getShadow(params: ShadowParams): Bitmap {
        // Equal params return the same Bitmap instance, so any change a caller makes to it shows
        // up on every later hit.
        return cache.get(params) ?: renderShadow(params).also { cache.put(params, it) }
    }

    private fun renderShadow(params: ShadowParams): Bitmap {
        // Создаем Bitmap
        val bitmap = createBitmap(params.width, params.height)
        val canvas = Canvas(bitmap)

        paint.color = params.color
        // OUTER draws only the blur outside the rect and leaves its interior transparent.
        paint.maskFilter = BlurMaskFilter(params.blurRadius.toFloat(), BlurMaskFilter.Blur.OUTER)

        // offsetX moves only the left edge and insetX only the right one, for example width 100,
        // rectWidth 80, offsetX 4 and insetX 6 give left 14 and right 84. The Y pair works the
        // same way on top and bottom.
        val left = (params.width - params.rectWidth) / 2 + params.offsetX
        val right = (params.width - params.rectWidth) / 2 + params.rectWidth - params.insetX
        val top = (params.height - params.rectHeight) / 2 + params.offsetY
        val bottom = (params.height - params.rectHeight) / 2 + params.rectHeight - params.insetY
        val rect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

        canvas.drawRoundRect(rect, params.cornerRadius.toFloat(), params.cornerRadius.toFloat(), paint)
        return bitmap
    }

    fun clearCache() {
        cache.evictAll()
    }
}
