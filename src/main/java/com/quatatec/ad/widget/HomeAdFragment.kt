/*
 * Shows one ad slot whose position key travels through the fragment arguments: newInstance stores
 * it and onViewCreated reads it back before the first load. loadAd fills the bound frame through
 * an AdContainer at most once per refresh interval, then re-posts itself on the main-thread
 * handler every ten seconds. onDestroyView clears that handler so no reload runs against a
 * destroyed view.
 */
package com.quatatec.ad.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.util.MILLIS_PER_MINUTE
import com.quatatec.ad.AdContainer
import com.quatatec.ad.databinding.AdLayoutHomeAdBinding
import text.StringDecoder

class HomeAdFragment : Fragment() {
    private val refreshIntervalMillis = MILLIS_PER_MINUTE // 1分钟内只请求一次广告
    private var lastLoadTime = 0L
    private lateinit var binding: AdLayoutHomeAdBinding
    private val handler = Handler(Looper.getMainLooper())
    private var adPosition: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AdLayoutHomeAdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adPosition = (requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "")
        loadAd()
    }

    companion object {
        fun newInstance(adPosition: String): HomeAdFragment {
            return HomeAdFragment().apply {
                arguments = bundleOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to adPosition)
            }
        }
    }

    private fun loadAd() {
        // Any exception is swallowed here, and if it is thrown before postDelayed, the polling
        // loop stops.
        runCatching {
            val currentTime = System.currentTimeMillis()
            // lastLoadTime starts at 0, so the first call always loads; later ticks inside the
            // interval only reschedule.
            if (currentTime - lastLoadTime >= refreshIntervalMillis) {
                AdContainer(adPosition, binding.flAd1).loadAd()
                lastLoadTime = currentTime
            }
            // This is posted whether or not a load happened, so polling continues until
            // onDestroyView removes all callbacks.
            handler.postDelayed({
                refreshAd()
            }, 10000)
        }
    }

    private fun refreshAd() {
        loadAd()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
