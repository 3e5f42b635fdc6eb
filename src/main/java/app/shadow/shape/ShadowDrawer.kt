/*
 * Paints a soft shadow band around a view and rounds the corners of the view's content. attach
 * stores the view, switches it to a software layer, copies widths, radii and color from
 * StyleParams, and sets the view's padding to the four shadow widths; setSize and refresh rebuild
 * every path through recalculate. At draw time cutout opens an offscreen layer. draw then erases
 * the corner slivers from that layer with DST_OUT, restores it, and strokes concentric
 * rounded-rect rings clipped to the band between the outer edge and the inner shape, fading toward
 * the outside.
 */
package app.shadow.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import app.shadow.data.StyleParams
import kotlin.math.min

class ShadowDrawer {
    /**
     * Nullable: attach still loads values when it is null, and the padding and invalidate calls
     * are skipped through the safe calls.
     */
    private var targetView: View? = null

    // Paint used for the corner cutouts and the shadow rings
    private var strokePaint = Paint()

    // Clip path for layout content
    private var layoutClipPath = Path()

    /**
     * Read only by the load functions, which run from attach, so changing it afterwards has no
     * effect until attach is called again.
     */
    var attributes = StyleParams()

    /**
     * Factor in 0..1 that sets the innermost ring's alpha; it is loaded from ratio and replaced by
     * the color's own alpha whenever that is not 255.
     */
    private var shadowAlpha: Float = 0f
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Width and height start at 0, and strokeHalf is only derived here, so paths built before the
     * first call use zero sizes and no inset.
     */
    fun setSize(w: Int, h: Int) {
        width = w
        height = h
        strokeHalf = strokeWidth / 2
        recalculate()
    }

    /**
     * Binds the target view and loads all values from [attributeSetData].
     */
    fun attach(targetView: View?, attributeSetData: StyleParams) {
        attributes = attributeSetData
        this.targetView = targetView
        this.targetView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        loadAll()
    }

    /**
     * Needs cutout on the same canvas first, because drawInnerCutout ends with a restore that
     * pairs with cutout's saveLayer.
     */
    fun draw(canvas: Canvas) {
        drawInnerCutout(canvas)
        drawSoftShadowRings(canvas)
    }

    /**
     * Call this after the with* setters so their values reach the paths; it also reapplies padding
     * through computeShadowSize.
     */
    fun refresh() {
        recalculate()
        targetView?.invalidate()
    }

    /**
     * Half the height left between the top and bottom shadow widths, used as the radius cap in
     * clampRadii; for example, height 100 with shadows of 10 and 10 gives 40.
     */
    private var centerOffsetY = 0.0f

    /**
     * Largest of the four shadow widths; its integer part decides how many rings are drawn.
     */
    private var shadowBlur = 0f

    /**
     * Under DST_OUT only this color's full alpha matters, so the destination is erased completely
     * inside each corner path.
     */
    private var fillColor = Color.WHITE
    /**
     * When it is positive after clamping, it replaces every corner radius.
     */
    private var allRadius = 0f

    // Outer shape radius
    private var leftTopRadius = 0f
    private var leftBottomRadius = 0f
    private var rightTopRadius = 0f
    private var rightBottomRadius = 0f

    // Shadow size per side
    private var shadowLeftWidth: Float = 0f
    private var shadowTopWidth: Float = 0f
    private var shadowRightWidth: Float = 0f
    private var shadowBottomWidth: Float = 0f

    private var shadowColor = 0xFF888888.toInt()
    /**
     * Parallel to ringPaths: entry i is the alpha for ringPaths[i].
     */
    private var ringAlphas: MutableList<Int> = ArrayList()
    /**
     * Like the other with* setters, this only stores the value and returns this for chaining;
     * nothing is rebuilt until setSize or refresh runs, and attach overwrites these values from
     * attributes.
     */
    fun withShadowColor(shadowColor: Int): ShadowDrawer {
        this.shadowColor = shadowColor
        return this
    }

    fun withAllRadius(allRadius: Float): ShadowDrawer {
        this.allRadius = allRadius
        return this
    }

    fun withLeftTopRadius(leftTopRadius: Float): ShadowDrawer {
        this.leftTopRadius = leftTopRadius
        return this
    }

    fun withLeftBottomRadius(leftBottomRadius: Float): ShadowDrawer {
        this.leftBottomRadius = leftBottomRadius
        return this
    }

    fun withRightTopRadius(rightTopRadius: Float): ShadowDrawer {
        this.rightTopRadius = rightTopRadius
        return this
    }

    fun withRightBottomRadius(rightBottomRadius: Float): ShadowDrawer {
        this.rightBottomRadius = rightBottomRadius
        return this
    }

    fun withShadowLeft(shadowLeftWidth: Float): ShadowDrawer {
        this.shadowLeftWidth = shadowLeftWidth
        return this
    }

    fun withShadowTop(shadowTopWidth: Float): ShadowDrawer {
        this.shadowTopWidth = shadowTopWidth
        return this
    }

    fun withShadowRight(shadowRightWidth: Float): ShadowDrawer {
        this.shadowRightWidth = shadowRightWidth
        return this
    }

    fun withShadowBottom(shadowBottomWidth: Float): ShadowDrawer {
        this.shadowBottomWidth = shadowBottomWidth
        return this
    }

    /**
     * Holds only the corner paths whose radius is positive; buildShapePaths refills it and
     * drawInnerCutout erases each entry.
     */
    private var shadowPaths: MutableList<Path> = ArrayList()

    /**
     * The four corner Path objects are reset and reused on every rebuild, so shadowPaths refers to
     * the same instances each time.
     */
    private var topLeftPath = Path()
    private var bottomLeftPath = Path()
    private var topRightPath = Path()
    private var bottomRightPath = Path()

    /**
     * Scratch oval that is set again for each corner just before its arcTo call.
     */
    private var arcRect = RectF()

    private var contentRect = RectF()

    /**
     * Ring stroke width; strokeHalf insets every rect by half of it, so the outermost 1 px stroke
     * lies inside the view bounds.
     */
    private var strokeWidth = 1f
    private var strokeHalf: Float = 0f

    private var innerRect = RectF()
    /**
     * 设置阴影颜色透明度 取值[0,1}
     *
     * @param percentage
     */
    private fun withShadowAlpha(percentage: Float): ShadowDrawer {
        // For example, 1.3 becomes 1 and -0.2 becomes 0.
        shadowAlpha = when {
            percentage < 0f -> 0f
            percentage > 1f -> 1f
            else -> percentage
        }
        return this
    }
    /**
     * Copies StyleParams fields into the radius fields using the mapping below; no limit is
     * applied until clampRadii.
     */
    private fun loadRadii() {
        with(attributes) {
            allRadius = alpha
            leftTopRadius = spacing
            leftBottomRadius = marginLeft
            rightTopRadius = marginRight
            rightBottomRadius = paddingTop
        }
    }

    /**
     * ratio is loaded first so that updateAlpha can replace it when color carries its own alpha.
     */
    private fun loadShadowColor() {
        with(attributes) {
            shadowColor = color
            shadowAlpha = ratio
        }
        updateAlpha()
    }
    /**
     * loadWidths runs before applyPadding, so the padding uses the widths just loaded.
     */
    private fun loadAll(){
        loadShadowColor()
        loadRadii()
        loadWidths()
        initPaint()
        applyPadding()
    }

    // Takes the alpha from the shadow color when it is not fully opaque
    private fun updateAlpha() {
        // For example, an alpha of 128 gives about 0.502, while an opaque color keeps the ratio
        // loaded earlier.
        val textColorAlpha: Int = Color.alpha(shadowColor)
        if (textColorAlpha != 255) {
            shadowAlpha = textColorAlpha / 255f
        }
    }
    /**
     * 加载阴影大小属性
     */
    private fun loadWidths() {
        // These widths become the view's padding and the inset of the inner rounded shape.
        with(attributes) {
            shadowLeftWidth = paddingBottom
            shadowTopWidth = width
            shadowRightWidth = marginTop
            shadowBottomWidth = marginBottom
        }
    }
    private var cornerRadii: FloatArray = FloatArray(0)
    private var ringRect = RectF()
    private var ringPaths: MutableList<Path> = ArrayList()

    /**
     * Both draw routines set color, style and width again before use, so these settings only last
     * until the first draw.
     */
    private fun initPaint() {
        strokePaint.color = fillColor
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = 0f
        strokePaint.style = Paint.Style.FILL
    }
    private fun clampRadii() {
        // This is positive while room is left between the top and bottom shadows; otherwise the
        // radii are not capped.
        val isHeightLoss = centerOffsetY > 0f
        if (isHeightLoss) {
            // For example, centerOffsetY 40 with allRadius 60 leaves every corner at 40; with
            // allRadius 0 and a top-left radius of 50, only that corner drops to 40.
            allRadius = min(allRadius, centerOffsetY)

            if (allRadius > 0f) {
                // 有全局值：让所有角的半径都跟 allRadius 对齐
                leftTopRadius = allRadius
                leftBottomRadius = allRadius
                rightTopRadius = allRadius
                rightBottomRadius = allRadius
            } else {
                leftTopRadius = min(leftTopRadius, centerOffsetY)
                leftBottomRadius = min(leftBottomRadius, centerOffsetY)
                rightTopRadius = min(rightTopRadius, centerOffsetY)
                rightBottomRadius = min(rightBottomRadius, centerOffsetY)
            }
        } else {
            // 高度无损时，可以按需要调整
            if (allRadius > 0f) {
                leftTopRadius = allRadius
                leftBottomRadius = allRadius
                rightTopRadius = allRadius
                rightBottomRadius = allRadius
            }
        }
    }

    private fun buildPath() {
        // The clip is the outer rect added clockwise plus the inner rounded rect added
        // counter-clockwise. Under the default winding fill these cancel inside the inner shape,
        // which leaves only the shadow band.
        layoutClipPath.reset()
        contentRect.set(strokeHalf, strokeHalf, width - strokeHalf, height - strokeHalf)
        layoutClipPath.addRect(contentRect, Path.Direction.CW)
        // For example, a 200x100 size with every width at 10 and strokeHalf 0.5 gives an inner
        // rect of (10.5, 10.5, 189.5, 89.5).
        innerRect.set(shadowLeftWidth + strokeHalf, shadowTopWidth + strokeHalf, width - shadowRightWidth - strokeHalf, height - shadowBottomWidth - strokeHalf)
        // Eight values, an x and a y radius for each corner, in clockwise order from top-left as
        // addRoundRect expects; buildRingPaths reuses them.
        cornerRadii = floatArrayOf(
            leftTopRadius,
            leftTopRadius,  // top-left
            rightTopRadius,
            rightTopRadius,  // top-right
            rightBottomRadius,
            rightBottomRadius,  // bottom-right
            leftBottomRadius,
            leftBottomRadius   // bottom-left
        )
        layoutClipPath.addRoundRect(innerRect, cornerRadii, Path.Direction.CCW)
    }

    /**
     * The order matters: computeShadowSize supplies centerOffsetY for clampRadii and shadowBlur
     * for the rings, and buildRingPaths reads cornerRadii, which buildPath creates.
     */
    private fun recalculate() {
        updateAlpha()
        computeShadowSize()
        clampRadii()
        buildShapePaths()
        buildPath()
        buildRingPaths()
    }

    private fun buildShapePaths() {
        shadowPaths.clear()
        arcRect.setEmpty()
        // Each corner path starts at the inner shape's square corner, a line joins it to the arc,
        // and filling closes the path, which gives the sliver between the corner and the quarter
        // circle. For top-left, the arc runs from 270° at the oval's top middle back 90° to 180°
        // at its left middle.
        if (leftTopRadius > 0f) {
            topLeftPath.reset()
            topLeftPath.moveTo(shadowLeftWidth, shadowTopWidth)
            arcRect.set(shadowLeftWidth, shadowTopWidth, shadowLeftWidth + 2 * leftTopRadius, shadowTopWidth + 2 * leftTopRadius)
            topLeftPath.arcTo(arcRect, 270f, -90f)

            shadowPaths.add(topLeftPath)
        }
        if (leftBottomRadius > 0f) {
            bottomLeftPath.reset()
            bottomLeftPath.moveTo(shadowLeftWidth, height - shadowBottomWidth)
            arcRect.set(
                shadowLeftWidth,
                height - shadowBottomWidth - 2 * leftBottomRadius,
                shadowLeftWidth + 2 * leftBottomRadius,
                height - shadowBottomWidth
            )
            bottomLeftPath.arcTo(arcRect, 180f, -90f)

            shadowPaths.add(bottomLeftPath)
        }

        if (rightTopRadius > 0f) {
            topRightPath.reset()
            topRightPath.moveTo(width - shadowRightWidth, shadowTopWidth)
            arcRect.set(
                width - shadowRightWidth - 2 * rightTopRadius,
                shadowTopWidth,
                width - shadowRightWidth,
                shadowTopWidth + 2 * rightTopRadius
            )
            topRightPath.arcTo(arcRect, 0f, -90f)

            shadowPaths.add(topRightPath)
        }
        if (rightBottomRadius > 0f) {
            bottomRightPath.reset()
            bottomRightPath.moveTo(width - shadowRightWidth, height - shadowBottomWidth)
            arcRect.set(
                width - shadowRightWidth - 2 * rightBottomRadius,
                height - shadowBottomWidth - 2 * rightBottomRadius,
                width - shadowRightWidth,
                height - shadowBottomWidth
            )
            bottomRightPath.arcTo(arcRect, 90f, -90f)

            shadowPaths.add(bottomRightPath)
        }
    }
    /**
     * Builds one ring per integer inset from shadowBlur down to 0, which is total+1 rings, all
     * with the same cornerRadii. The insets are equal on every side, so on a side narrower than
     * shadowBlur the deeper rings fall inside the content and are cut off by layoutClipPath.
     */
    private fun buildRingPaths() {
        ringPaths.clear()
        ringAlphas.clear()

        // For example, shadowAlpha 0.5 and shadowBlur 10 give maxAlpha 127.5, so the rings at
        // insets 10, 5 and 0 get alphas 127, 63 and 0. With shadowBlur 0, the single ring's alpha
        // is 0/0, a NaN that toInt turns into 0.
        val maxAlpha = 255 * shadowAlpha
        val total = shadowBlur.toInt()

        for (i in total downTo  0) {
            val ringPath = Path()
            ringRect.set(
                i + strokeHalf,
                i + strokeHalf,
                width - i - strokeHalf,
                height - i - strokeHalf
            )

            ringPath.addRoundRect(ringRect, cornerRadii, Path.Direction.CW)
            ringPaths.add(ringPath)

            // 每个 ring 单独的透明度：快靠近形状的更深，慢慢变淡
            ringAlphas.add((maxAlpha * i / shadowBlur).toInt())
        }
    }
    private fun applyPadding() {
        // toInt truncates each width, so 10.7 becomes 10 px of padding.
        targetView?.setPadding(shadowLeftWidth.toInt(), shadowTopWidth.toInt(), shadowRightWidth.toInt(), shadowBottomWidth.toInt())
    }

    /**
     * Reapplying the padding here lets widths changed through the with* setters reach the view on
     * refresh. centerOffsetY becomes zero or negative when the shadows take up the whole height.
     */
    private fun computeShadowSize() {
        applyPadding()
        shadowBlur = listOf(
            shadowLeftWidth,
            shadowRightWidth,
            shadowTopWidth,
            shadowBottomWidth
        ).maxOrNull() ?: 0f

        centerOffsetY = (height - shadowTopWidth - shadowBottomWidth) / 2

    }

    /**
     * The clip is not undone here; it stays on the save level that cutout's save() left open until
     * the caller restores it. Setting alpha after color replaces the color's own alpha with
     * ringAlphas[i].
     */
    private fun drawSoftShadowRings(canvas: Canvas) {
        // 阴影不能画在内容上
        canvas.clipPath(layoutClipPath)

        strokePaint.color = shadowColor
        strokePaint.strokeWidth = strokeWidth
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE

        ringPaths.forEachIndexed { i, path ->
            strokePaint.alpha = ringAlphas[i]
            canvas.drawPath(path, strokePaint)
        }
    }

    // Erases the corner areas and restores the layer opened by cutout()
    private fun drawInnerCutout(canvas: Canvas) {
        // DST_OUT keeps the destination only where the source is transparent, so the opaque fill
        // removes whatever was drawn under each corner path before restore composites the layer.
        strokePaint.color = fillColor
        strokePaint.style = Paint.Style.FILL
        strokePaint.strokeWidth = 0f
        strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        for (path in shadowPaths) {
            canvas.drawPath(path, strokePaint)
        }
        canvas.restore()
        // The xfermode is cleared so that the stroke pass that follows draws normally rather than
        // erasing.
        strokePaint.xfermode = null
    }

    /**
     * Pushes two save levels, a plain save and an offscreen layer the size of the view;
     * drawInnerCutout pops only the layer, so one level is left for the caller.
     */
    fun cutout(canvas: Canvas) {
        canvas.apply {
            save()
            saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        }
    }
}
