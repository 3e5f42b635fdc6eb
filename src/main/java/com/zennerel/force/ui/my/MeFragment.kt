/*
 * Shows the profile screen. When the view is created, it wires the settings rows to bridge actions
 * and launches a reward ad in the fragment's lifecycle scope. On every resume it reports a page
 * event and shows a banner in the ad container. The settings rows only open pages or display text,
 * so no state is shared between these steps.
 */
package com.zennerel.force.ui.my

import ads.RewardAdFlow
import analytics.reportEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.zennerel.force.databinding.FragmentMeBinding
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import app.textinput.setThrottledClick
import kotlinx.coroutines.launch

class MeFragment : BindingFragment<FragmentMeBinding>() {

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // The status bar uses dark text, and with fitsSystemWindows set to false the layout is not
        // fit to the system windows.
        immersionBar?.statusBarDarkFont(true)?.apply {
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
        }?.fitsSystemWindows(false)?.init()
    }

    fun initSettings() {
        binding.settings.binding.itemService.setThrottledClick {
            Analytics.getBridge().openServiceAgreement(requireContext())
        }
        binding.settings.binding.itemPrivacy.setThrottledClick {
            Analytics.getBridge().openPrivacyPolicy(requireContext())
        }
        binding.settings.binding.itemFeedback.setThrottledClick {
            Analytics.getBridge().openFeedback(requireContext())
        }
        // Only the channel row gets its right text set, and refresh() runs after all rows are
        // configured.
        binding.settings.binding.itemChannel.setRightText(Analytics.getBridge().getChannel())
        binding.settings.refresh()
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so coming back from another screen reports the page again and
        // requests the banner again.
        reportEvent("my_page")
        RewardAdFlow.showBanner(binding.adContainer)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSettings()

        // The coroutine belongs to the fragment's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {
            RewardAdFlow.showRewardAd(requireActivity())
        }
    }
}
