/*
 * Hosts PrivacySettingsFragment in R.id.container below a toolbar built in getTargetView. Two
 * optional intent extras, read through extraDelegate, control how the toolbar looks. Only when the
 * dark mode flag is true are the back icon and title tinted white, and the toolbar root is
 * recolored only if a background color extra is also present.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View

import text.StringDecoder
import app.extras.extraDelegate
import app.effects.inflateToolbar
import topinset.ConfigHolder

import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding

class PrivacySettingsActivity : BindingActivity<PrivacyActivitySettingsBinding>() {

    private val darkModeDelegate = extraDelegate<Boolean?>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val isDarkMode by darkModeDelegate

    private val backgroundColorDelegate = extraDelegate<Int?>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val backgroundColor by backgroundColorDelegate

    override fun getBinder(): ConfigHolder {
        return ConfigHolder.DEFAULT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces any fragment already in the container on each onCreate, including after
        // recreation. commitAllowingStateLoss does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PrivacySettingsFragment())
            .commitAllowingStateLoss()
    }

    override fun getTargetView(): View {
        return inflateToolbar {

            title.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            back.visibility = View.VISIBLE

            // A null flag is treated as false, so the default styling is kept when the extra is
            // absent.
            if (isDarkMode == true) {
                back.setColorFilter(Color.WHITE)
                title.setTextColor(Color.WHITE)
                if (backgroundColor != null) {
                    root.setBackgroundColor(backgroundColor!!)
                }
            }

            back.setOnClickListener {
                onBackPressed()
            }
        }
    }
}
