/*
 * Slides a view up into place over 400 ms, starting one view-height below its laid-out position
 * and slowing as it lands.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInBottomAnimator : AnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {
        // This reads measuredHeight, so the view must be measured first. Before that the value is
        // 0 and the view does not move.
        val slideInBottomAnimator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0F)
        slideInBottomAnimator.duration = 400
        slideInBottomAnimator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(slideInBottomAnimator)
    }
}
