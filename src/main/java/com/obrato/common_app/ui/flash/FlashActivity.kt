/*
 * Shows a splash screen that may first ask for privacy consent, then either opens the main
 * activity or loads a chain of splash ads before doing so. onCreate inflates an optional custom
 * layout, then goes through the consent dialog (initAndRoute) or straight to routeToNext. Each
 * ad's show callback hides the progress bar and counts the ad. Its finish callback either loads
 * another ad or starts main. shownAdCount persists across the whole chain.
 */
package com.obrato.common_app.ui.flash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quatatec.ad.real.RealOpenAd as SplashAd
import app.diagnostics.DiagnosticsReporter
import report.Entry
import cn.solroto.config.RemoteConfigManager
import com.gyf.immersionbar.ImmersionBar
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.R
import com.obrato.common_app.databinding.ActivityFlashBinding
import com.solroto.base.binding.BindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.StringDecoder

class FlashActivity : BindingActivity<ActivityFlashBinding>() {
    /**
     * Counts ads shown by this activity instance and is compared with the remote count to decide
     * whether to chain another ad.
     */
    private var shownAdCount = 0
    private var progressStarted = false

    private fun startMain() {
        startActivity(Intent(this, AppConfig2.app.initSdk().getMainActivityClass()))
        finish()
    }

    private fun startProgress() {
        // Every chained loadSplashAd calls this, so the flag keeps a single ticking loop.
        if (progressStarted) return
        progressStarted = true
        binding.proLl.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.Default) {
            var current = 0
            try {
                // One point every 40 ms takes about four seconds to go from 0 to 100.
                while (current < 100) {
                    delay(40)
                    current = (current + 1).coerceAtMost(100)
                    withContext(Dispatchers.Main) {
                        updateProgress(current)
                    }
                }
            } finally {
                withContext(Dispatchers.Main) {
                    updateProgress(100)
                }
            }
        }
    }

    private fun routeToNext() {
        // Non-market channels skip ads unless Entry.isEnabled passes for the remote
        // noMarketShowRate. Market channels always load ads.
        if (!AppConfig2.app.isMarketChannel() && !Entry.isEnabled(RemoteConfigManager.getSplashConfig().noMarketShowRate)) {
            startMain()
            return
        }
        loadSplashAd()
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(true)?.let { bar ->
            val params = bar.barParams
            // Zero is a fully transparent color, so content draws under the status and navigation
            // bars.
            params.statusBarColor = 0
            params.navigationBarColor = 0
            bar.fitsSystemWindows(false)?.init()
        }
    }

    private fun updateProgress(percent: Int) {
        binding.progressBar.progress = percent
        binding.proTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + percent + "%"
    }


    private fun finishProgress() {
        // Acts only if startProgress made the bar visible. It jumps to 100, then hides the bar 100
        // ms later.
        if (binding.proLl.visibility == View.VISIBLE) {
            updateProgress(100)
            lifecycleScope.launch(Dispatchers.Default) {
                delay(100)
                withContext(Dispatchers.Main) {
                    binding.proLl.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateSplashView()
        val config = AppConfig2.app.initSdk()
        if (config.needsPrivacyConsent()) {
            val msg = getString(R.string.dialog_message)
            // Accepting runs SDK init and routing. Refusing closes the splash.
            config.showDialog(this, msg, { initAndRoute() }, { finish() })
        } else {
            routeToNext()
        }
    }

    private fun inflateSplashView() {
        AppConfig2.app.initSdk().splashLayoutId()?.let {
            binding.splashFl
                .run {
                    LayoutInflater.from(this@FlashActivity).inflate(it, this, false)
                }
                .also(binding.splashFl::addView)
        }
    }

    private fun loadSplashAd() {
        lifecycleScope.launch {
            // Set only when this particular ad actually displays, so a load without a fill goes to
            // main instead of retrying.
            var shown = false
            SplashAd(this@FlashActivity,
                AppConfig2.app.getConfigString(R.string.splash_ad_id),
                binding.adContainer,
                {
                    finishProgress()
                    shown = true
                    shownAdCount++
                }) {
                // Show another ad until the configured count is reached; without a fill go on
                val count = if (AppConfig2.app.isMarketChannel()) {
                    RemoteConfigManager.getSplashConfig().count
                } else {
                    RemoteConfigManager.getSplashConfig().noMarketShowCount
                }
                // With a count of 2, the first shown ad leaves shownAdCount at 1, which loads
                // another. After the second it is 2, so main starts.
                if (shown && shownAdCount < count) {
                    loadSplashAd()
                } else {
                    startMain()
                }
            }.startLoad()
            startProgress()
        }
    }

    private fun initAndRoute() {
        // Routing waits for initAll's callback, so the install report and ad loading happen after
        // SDK init.
        AppConfig2.app.initSdk().initAll(true) {
            DiagnosticsReporter.reportInstall()
            routeToNext()
        }
    }
}
