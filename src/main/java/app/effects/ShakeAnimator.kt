/*
 * Runs an endless, shrinking left-right rotation on a view. Each running animator is kept in a map
 * keyed by the view's hash code, so stopWobble can cancel it and reset the rotation. startWobble
 * always stops an existing wobble first.
 */
package app.effects

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object ShakeAnimator {
    @JvmField
    val animators = mutableMapOf<Int, ObjectAnimator>()
    
    fun startWobble(view: View): ObjectAnimator {
        stopWobble(view)
        // A spec of 0 is UNSPECIFIED, so the pivot is the centre of the view's natural size even
        // before layout.
        view.measure(0, 0)
        view.pivotX = view.measuredWidth / 2f
        view.pivotY = view.measuredHeight / 2f
        
        val animator =
            ObjectAnimator.ofFloat(
                view,
                View.ROTATION,
                0f,
                10f,
                -10f,
                6f,
                -6f,
                3f,
                -3f,
                0f,
            ).apply {
                duration = 1200L
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }
            
        animator.start()
        animators[view.hashCode()] = animator
        return animator
    }
    
    fun stopWobble(view: View) {
        val key = view.hashCode()
        animators[key]?.cancel()
        animators.remove(key)
        view.rotation = 0f
    }
}
