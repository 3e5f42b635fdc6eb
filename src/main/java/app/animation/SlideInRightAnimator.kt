/*
 * Slides a view in from the right over 400 ms, starting a full root-view width to the right and
 * slowing sharply at the end.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInRightAnimator : AnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {
        // The offset uses the root view's width, not the view's own. A root 1080 px wide gives a
        // start of +1080.
        val slideInRightAnimator = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0F)
        slideInRightAnimator.duration = 400
        slideInRightAnimator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(slideInRightAnimator)
    }
}
