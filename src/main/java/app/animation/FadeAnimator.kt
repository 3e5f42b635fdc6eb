/*
 * Fades a view in at constant speed over 300 ms, from a chosen starting alpha up to fully opaque.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator @JvmOverloads constructor(
        private val fromAlpha: Float = DEFAULT_FROM_ALPHA
) : AnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {
        // The fade starts at fromAlpha, so the default of 0 begins fully transparent.
        val fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1F)
        fadeAnimator.duration = 300
        fadeAnimator.interpolator = LinearInterpolator()
        return arrayOf(fadeAnimator)
    }

    companion object {
        const val DEFAULT_FROM_ALPHA = 0F
    }
}
