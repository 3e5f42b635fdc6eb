/*
 * Main screen that hosts a tab bar filled from TabRegistry and can load a banner ad. onCreate sets
 * up the tab bar and registers a local broadcast receiver, which onDestroy unregisters. The tabs
 * themselves are set in onResume. Other code switches tabs through sendLocalBroadcast, whose
 * extras the receiver reads back. Back presses either close normally or show an exit ad dialog,
 * depending on config.
 */
package com.obrato.common_app.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.BannerAdHolder
import app.ads.ClientInfo as HomeAdLauncher
import app.fragment.getFragmentManagerOf
import app.tabs.TabRegistry
import cn.solroto.config.RemoteConfigManager
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.R
import com.obrato.common_app.databinding.ActivityMainBinding
import com.solroto.base.binding.BindingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rate.RateUtils
import text.StringDecoder

class MainActivity : BindingActivity<ActivityMainBinding>() {

    // Switches the selected tab when a local broadcast asks for it
    private val localBroadcastReceiver = object : BroadcastReceiver() {

        // LocalBroadcastManager registers the receiver with this filter in onCreate, so only
        // intents with this one action reach onReceive.
        var intentFilter = IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                val tag = intent.getStringExtra(EXTRA_KEY_TAB)
                // A missing or blank tag is ignored, so no tab is selected.
                if (tag.isNullOrBlank()) return
                // Waits until the activity is resumed, so a broadcast that arrives while it is
                // paused is applied once it comes back.
                lifecycleScope.launchWhenResumed {
                    binding.tabBar.selectTab(tag, intent.getBundleExtra(EXTRA_KEY_PAGE))
                }
            }
        }

    }

    private val tabItems by lazy { TabRegistry.tabs }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tabBar.init(
            getFragmentManagerOf(this),
            R.id.container,
            { viewGroup -> SpringTabHolder(viewGroup) },
            { TabRegistry.createFragment(it) }
        )
        // With one tab or none the bar is hidden, so one tab gives a hidden bar and two give a
        // visible one.
        binding.tabBar.isVisible = tabItems.size > 1

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                localBroadcastReceiver,
                localBroadcastReceiver.intentFilter
            )

        val initActions = AppConfig2.app.initActions
        val action = intent.action
        // onActivityInit runs only when the launching action appears in initActions. A null action
        // is checked like any other value.
        if (initActions.contains(action)) AppConfig2.app.onActivityInit(this)

        loadBanner()
    }

    fun loadBanner() {
        val bannerConfig = RemoteConfigManager.getBannerConfig()
        // Both conditions must hold: AppConfig2 is initialized and RateUtils.hit succeeds for the
        // configured showRate.
        if (AppConfig2.isInitialized() && RateUtils.hit(bannerConfig.showRate)) {
            lifecycleScope.launch {
                // Running in lifecycleScope means the delay and the ad load are cancelled if the
                // activity is destroyed first.
                delay(bannerConfig.delay.toLong())
                val bannerId = AppConfig2.getStringValue(R.string.banner_ad_id)
                BannerAdHolder(bannerId, binding.adContainer).updateSize()
            }
        }
    }

    override fun onBackPressed() {
        // Normal back handling happens only when config is not initialized and the exit-rate roll
        // misses. If it is initialized, or the roll hits, the exit ad dialog is shown and the
        // activity stays open.
        if (!AppConfig2.isInitialized() && !RateUtils.hit(RemoteConfigManager.getNativeConfig().noMarketExitRate)) {
            super.onBackPressed()
            return
        }
        HomeAdLauncher.showDialog(this, AppConfig2.getStringValue(R.string.exit_ad_id))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(localBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Tabs are set only while none is current, which is the first resume. Later resumes keep
        // the selected tab.
        if (binding.tabBar.getCurrentTab() == null) {
            binding.tabBar.setTabs(tabItems, true, TabRegistry.defaultTag)
        }
    }

    companion object {

        @JvmField
        val EXTRA_KEY_TAB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val ACTION_TAB_CHANGED = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val EXTRA_KEY_PAGE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The receiver reads the tab and page extras that this method puts into the intent.
         */
        fun sendLocalBroadcast(context: Context, tag: String, page: Bundle?) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(ACTION_TAB_CHANGED).apply {
                    // the tab goes last: where the two keys are the same text, the tab is kept
                    putExtra(EXTRA_KEY_PAGE, page)
                    putExtra(EXTRA_KEY_TAB, tag)
                })
        }

    }

}
