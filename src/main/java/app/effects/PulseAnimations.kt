/*
 * Runs an endless scale pulse on a view and stops it on demand. schedulePulse defers the start
 * through the view's queue. startPulse replaces any running pulse and stores the new animator set
 * under the view's hash code, where stopPulse finds it to cancel it and reset the scale.
 */
package app.effects

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object PulseAnimations {
    private val animators: MutableMap<Int, Animator> = mutableMapOf()

    fun schedulePulse(
        view: View,
        pulseDuration: Long = 1000,
        scale: Float = 1f,
        scaleToInLowerScaleMode: Float = 1.08f,
        repeatMode: Int = ValueAnimator.REVERSE
    ) {
        // The argument order changes here: scaleToInLowerScaleMode becomes startPulse's scaleTo.
        view.post { startPulse(view, scale, scaleToInLowerScaleMode, pulseDuration, repeatMode) }
    }

    private fun startPulse(
        view: View,
        scale: Float,
        scaleTo: Float,
        pulseDuration: Long,
        repeatMode: Int
    ) {
        stopPulse(view)

        // Keyframes go from 1 to scale to scaleTo. With the defaults (1, 1, 1.08), the view stays
        // still for the first half of each 1000 ms pass, then grows, and REVERSE plays this
        // backwards.
        val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, scale, scaleTo).apply {
            duration = pulseDuration
            this.repeatMode = repeatMode
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }
        val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, scale, scaleTo).apply {
            duration = pulseDuration
            this.repeatMode = repeatMode
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }
        val animatorSet = AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim)
            start()
        }

        val viewId = view.hashCode()
        animators[viewId] = animatorSet
    }

    fun stopPulse(view: View) {
        val viewId = view.hashCode()
        animators[viewId]?.cancel()
        animators.remove(viewId)
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
