/*
 * Shows a dimmed, non-full-screen loading indicator whose image spins for as long as the view
 * exists. Callers open and close it only through the companion's show() and dismiss(), which track
 * it by a static reference, so no caller has to hold the dialog. The spin starts in
 * onViewCreated() and is cancelled in onDestroyView(), so the animation never outlives the view.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentManager
import com.zennerel.force.databinding.DialogLoadingBinding
import com.solroto.base.binding.BindingDialogFragment

public class LoadingDialog : BindingDialogFragment<DialogLoadingBinding>() {

    override val isDimEnabled = true

    override fun isFullScreen() = false

    /**
     * The animation turns the image from 0 to 359 degrees about its own centre, with 0.5 and 0.5
     * giving the midpoint. Each turn takes 1000 ms at constant speed and repeats without limit, so
     * it stops only when cancelled.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = LinearInterpolator()
            duration = 1_000L
            repeatCount = Animation.INFINITE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because repeatCount is INFINITE the animation would keep running, so it is cancelled
        // here once the view is gone.
        rotateAnimation.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgLoading.startAnimation(rotateAnimation)
    }

    companion object {

        /**
         * Holds only the most recently shown dialog; a second show() replaces it, closing the one
         * the manager holds (also one restored after recreation), so dismiss() leaves none open.
         */
        private var instance: LoadingDialog? = null

        fun show(fm: FragmentManager) {
            (fm.findFragmentByTag(LoadingDialog::class.java.name) as? LoadingDialog)?.dismissAllowingStateLoss()
            val dialog = LoadingDialog()
            instance = dialog
            dialog.showDialog(fm)
        }

        fun dismiss() {
            instance?.dismissAllowingStateLoss()
        }
    }
}
