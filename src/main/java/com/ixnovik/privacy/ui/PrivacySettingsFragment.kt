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
import textinput.dpToPx
import textinput.dpToPxInt
import textinput.getStatusBarHeight
import textinput.setThrottledClick

class PrivacySettingsFragment : BindingFragment<PrivacyFragmentSettingsBinding>() {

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
            if (activity is PrivacySettingsActivity) getStatusBarHeight(requireContext()) + 44.dpToPxInt()
            else getStatusBarHeight(requireContext())
        binding.ll.setPadding(10.0.dpToPx(), statusBarHeight, 10.0.dpToPx(), 0)

        binding.itemPush.switch.isChecked = PrefsStore.instance.secondaryFlag

        binding.itemPush.switch.setOnCheckedChangeListener { _, isChecked ->
            PrefsStore.instance.secondaryFlag = isChecked
        }

        binding.itemService.setThrottledClick {
            PrivacyHelper.openSdkList(requireContext())
        }

        binding.itemPrivacy.setThrottledClick {
            PrivacyHelper.openAboutPage(requireContext())
        }

        binding.itemFeedback.setThrottledClick {
            PrivacyHelper.openPrivacyPolicy(requireContext())
        }

        binding.itemVersion.setRightText(PackageUtils.getVersionName(AppStateHelper.getApplication()))
        binding.itemVersion.setArrowVisible(false)

        binding.itemChannel.setRightText(AppConfigHolder.instance.config.channel)
        binding.itemChannel.setArrowVisible(false)

        // Long-pressing the version row reveals the channel row.
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            true
        }

        AppConfigHolder.instance.config.loadAd(binding.adContainer)
    }
}
