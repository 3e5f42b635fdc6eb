/*
 * ShakeAnimator2 makes views bob up and down with a looping TRANSLATION_Y animation and remembers
 * one running animator per view, keyed by the view's hash code. Starting a shake on a view always
 * resets it first. Resetting cancels the stored animator and puts the view back at translationY 0.
 */
package app.effects

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object ShakeAnimator2 {
    private val animators = mutableMapOf<Int, ObjectAnimator>()

    /**
     * The view moves from startValue to endValue in 800 ms, then reverses, without end. With the
     * defaults, one up-and-down cycle covers 0 to 20 px and takes 1600 ms.
     */
    fun shake(view: View, startValue: Float = 0f, endValue: Float = 20f): ObjectAnimator {
        reset(view)
        val animator = ObjectAnimator.ofFloat(
            view, View.TRANSLATION_Y, startValue, endValue
        ).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
        animators[view.hashCode()] = animator
        return animator
    }

    fun shakeAll(views: Array<View>, startValue: Float = 0f, endValue: Float = 20f) {
        views.forEach { shake(it, startValue, endValue) }
    }

    /**
     * Safe to call on a view that has no shake running; it only zeroes translationY.
     */
    fun reset(view: View) {
        val animator = animators[view.hashCode()]
        animator?.cancel()
        animators.remove(view.hashCode())

        view.translationY = 0f
    }

    fun resetAll(vararg views: View) {
        views.forEach { reset(it) }
    }
}
