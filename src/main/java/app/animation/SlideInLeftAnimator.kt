/*
 * Slides a view in from the left over 400 ms, starting a full root-view width to the left and
 * slowing sharply at the end.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInLeftAnimator : AnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {
        // The offset uses the root view's width, not the view's own. A root 1080 px wide gives a
        // start of -1080.
        val slideInLeftAnimator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0F)
        slideInLeftAnimator.duration = 400
        slideInLeftAnimator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(slideInLeftAnimator)
    }
}
