/*
 * Builds the privacy settings screen. It pads the content below the status bar, plus a title bar
 * when PrivacySettingsActivity hosts it. It binds a push switch to PrefsStore.secondaryFlag and
 * sends three rows to PrivacyHelper pages. It also shows the version and channel, then passes an
 * ad container to the app config.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import app.AppStateHelper
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import com.ixnovik.privacy.PrivacyHelper
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding
import config.AppConfigHolder
import app.lifecycle.PackageUtils
import DraveVo.PrefsStore
import app.textinput.dpToPx
import app.textinput.dpToPxInt
import app.textinput.getStatusBarHeight
import app.textinput.setThrottledClick

class PrivacySettingsFragment : BindingFragment<PrivacyFragmentSettingsBinding>() {

    /**
     * Both bar colors are set to 0 (transparent) and fitsSystemWindows is false, so content draws
     * under the status bar; onViewCreated adds the top padding itself.
     */
    override fun initImmersionBar(bar: ImmersionBar?) {
        bar
            ?.statusBarDarkFont(requireContext().resources.getBoolean(R.bool.immersionBarFlag))
            ?.apply {
                barParams.statusBarColor = 0
                barParams.navigationBarColor = 0
            }
            ?.fitsSystemWindows(false)?.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the settings activity the content also sits below a 44dp title bar.
        val statusBarHeight =
            if (activity is PrivacySettingsActivity) requireContext().getStatusBarHeight() + 44.dpToPxInt()
            else requireContext().getStatusBarHeight()
        // There are 10dp of side padding and no bottom padding. The top is the status bar height
        // alone, or that height plus 44dp converted to px inside the activity.
        binding.ll.setPadding(10.0.dpToPx(), statusBarHeight, 10.0.dpToPx(), 0)

        // The stored value is applied before the listener is attached, so this first setting does
        // not write back to PrefsStore.
        binding.itemPush.switch.isChecked = PrefsStore.secondaryFlag

        binding.itemPush.switch.setOnCheckedChangeListener { _, isChecked ->
            PrefsStore.secondaryFlag = isChecked
        }

        // Throttled clicks keep a quick double tap from opening the same page twice.
        binding.itemService.setThrottledClick {
            PrivacyHelper.openSdkList(requireContext())
        }

        binding.itemPrivacy.setThrottledClick {
            PrivacyHelper.openAboutPage(requireContext())
        }

        binding.itemFeedback.setThrottledClick {
            PrivacyHelper.openPrivacyPolicy(requireContext())
        }

        binding.itemVersion.setRightText(PackageUtils.getVersionName(AppStateHelper.application))
        // Version and channel rows only show text, so their arrows are hidden.
        binding.itemVersion.setArrowVisible(false)

        binding.itemChannel.setRightText(AppConfigHolder.instance.config.channel)
        binding.itemChannel.setArrowVisible(false)

        // Long-pressing the version row reveals the channel row.
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            // Returning true consumes the long press.
            true
        }

        // The ad is loaded last, once all rows are bound.
        AppConfigHolder.instance.config.loadAd(binding.adContainer)
    }
}
