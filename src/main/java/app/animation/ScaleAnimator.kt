/*
 * Grows a view on both axes from a starting scale to full size over 300 ms, slowing toward the
 * end.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(
        private val fromScale: Float = DEFAULT_FROM_SCALE
) : AnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1F)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1F)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()
        // Both axes use the same start, duration and interpolator, so the view keeps its
        // proportions. With the default of 0.5 it starts at half size.
        return arrayOf(scaleX, scaleY)
    }

    companion object {
        const val DEFAULT_FROM_SCALE = 0.5F
    }
}
