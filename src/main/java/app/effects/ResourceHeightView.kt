/*
 * Measures a view whose width follows the parent's spec as usual and whose height comes from a
 * dimension resource looked up by name on each measure pass.
 */
package app.effects

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

class ResourceHeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    @SuppressLint("DiscouragedApi")
    fun readDimenResource(context: Context): Int {
        val resId = context.resources.getIdentifier(
            text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            text.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            text.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // getIdentifier returns 0 when no resource matches, and getDimensionPixelSize throws for
        // that id.
        return context.resources.getDimensionPixelSize(resId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height spec is ignored, so the parent cannot constrain this height.
        val height = readDimenResource(context)
        setMeasuredDimension(width, height)
    }
}
