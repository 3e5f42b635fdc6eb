/*
 * Swaps which of the page-state views is on screen. Each method sets the visibility, alpha and
 * vertical offset of the views it is given, and the object keeps no state between calls. crossfade
 * and toggleSlide hide one view at once and animate the other two over the platform's long
 * animation time. When the animation ends they reset alpha and translation, so a view shown again
 * later is not faded or shifted. showOnly makes the same kind of swap at once, without animation.
 */
package app.pagestate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.textinput.dpToPx

/**
 * Executes view transitions and visibility changes.
 */
internal object ViewTransitioner {

    const val ENABLED = false

    /**
     * Crossfade from [fromView] to [toView], hiding [hiddenBefore] first.
     */
    fun crossfade(
        fromView: View,
        hiddenBefore: View,
        toView: View,
    ) {
        // hiddenBefore is hidden before the animation starts, so it never shows while the other
        // two views fade.
        hiddenBefore.visibility = View.GONE

        // With a single target value, toView fades from whatever alpha it has now up to 1.
        val fadeIn = ObjectAnimator.ofFloat(toView, View.ALPHA, 1f)
        val fadeOut = ObjectAnimator.ofFloat(fromView, View.ALPHA, 0f)
        val animatorSet = AnimatorSet().apply {
            playTogether(fadeIn, fadeOut)
            duration = hiddenBefore.context.resources
                .getInteger(android.R.integer.config_longAnimTime).toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // toView becomes visible only once the fade begins, so it does not appear at
                    // full alpha before fading.
                    toView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    fromView.visibility = View.GONE
                    // fromView is set back to opaque after it is hidden, so the next time it is
                    // shown it does not stay invisible.
                    fromView.alpha = 1f
                }
            })
        }
        animatorSet.start()
    }

    /**
     * Toggle between [viewA] and [viewB] with a slide animation.
     * If [viewB] is already visible, [viewA] and [hiddenBefore] are just hidden.
     */
    fun toggleSlide(
        viewA: View,
        viewB: View,
        hiddenBefore: View,
    ) {
        // If viewB is already visible, nothing is animated and the other two views are simply
        // hidden.
        val toggled = viewB.visibility == View.VISIBLE
        if (toggled) {
            viewA.visibility = View.GONE
            hiddenBefore.visibility = View.GONE
        } else {
            hiddenBefore.visibility = View.GONE

            // For example, if dpToPx(40) gives 120, viewB rises from 120 px below its place to 0
            // while viewA moves from 0 to 120 px above.
            val offset = dpToPx(40).toFloat()

            val alphaB = ObjectAnimator.ofFloat(viewB, View.ALPHA, 0f, 1f)
            val slideB = ObjectAnimator.ofFloat(viewB, View.TRANSLATION_Y, offset, 0f)
            val alphaA = ObjectAnimator.ofFloat(viewA, View.ALPHA, 1f, 0f)
            val slideA = ObjectAnimator.ofFloat(viewA, View.TRANSLATION_Y, 0f, -offset)

            AnimatorSet().apply {
                playTogether(alphaB, slideB, alphaA, slideA)
                duration = viewB.context.resources
                    .getInteger(android.R.integer.config_longAnimTime).toLong()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        viewB.translationY = 0f
                        viewA.translationY = 0f
                        viewB.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // a load that ended first has already shown viewA and hidden viewB
                        if (viewB.visibility == View.VISIBLE) viewA.visibility = View.GONE
                        // Alpha and offsets are reset whichever branch above ran, so later shows
                        // of either view start clean.
                        viewA.alpha = 1f
                        viewB.translationY = 0f
                        viewA.translationY = 0f
                    }
                })
                start()
            }
        }
    }

    /**
     * Show [toShow] and hide [hideA] and [hideB].
     */
    fun showOnly(
        toShow: View,
        hideA: View,
        hideB: View,
    ) {
        toShow.visibility = View.VISIBLE
        hideA.visibility = View.GONE
        hideB.visibility = View.GONE
    }
}
