/*
 * A settings header view that fills its logo, app name and version text from PackageHelper. The
 * version and channel rows show no arrow. A long press on the version row reveals the channel row.
 */
package com.obrato.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import app.packageinfo.PackageHelper

import com.obrato.widget.databinding.CommonSettingsBinding

class CommonSettings @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated attached to this view, and declared before init so the binding exists when refresh
     * runs there.
     */
    val binding: CommonSettingsBinding = CommonSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refresh()
        binding.itemVersion.setArrowVisible(false)
        binding.itemChannel.setArrowVisible(false)

        // Long-pressing the version entry reveals the channel entry
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.isVisible = true
            // Returning true consumes the long press, so no regular click follows it.
            true
        }
    }

    // Shows the app's current icon, name and version
    fun refresh() {
        binding.ivLogo.setImageDrawable(PackageHelper.getAppIcon(context))
        binding.tvAppName.text = PackageHelper.getAppName(context)
        binding.itemVersion.setRightText(PackageHelper.getVersionName(context))
    }

    /**
     * refresh does not make these visible again.
     */
    fun hideLogoAndName() {
        binding.ivLogo.isVisible = false
        binding.tvAppName.isVisible = false
    }

}
