package com.zennerel.force.ui.pwd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zennerel.force.databinding.ActivitySettingPwdTipBinding
import com.solroto.base.binding.BindingActivity
import app.effects.createToolbar
import app.repository.AppCache
import app.textinput.setThrottledClickListener
import app.ui.topinset.ThemeConfig

class SettingPwdTipActivity : BindingActivity<ActivitySettingPwdTipBinding>() {

    override fun getBinder() = ThemeConfig.DEFAULT

    override fun getTargetView(): View {
        return createToolbar(title = "密码设置")
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingPwdTipActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Button visibility is decided once here and does not refresh while this screen stays
        // open.
        setupButtons()
    }

    private fun setupButtons() {
        // Check if password is already set
        val hasPassword = AppCache.pwd.isNotEmpty()

        // Show/hide buttons based on password state
        binding.btSettingsPassword.visibility = if (hasPassword) View.GONE else View.VISIBLE
        // Exactly one of the two sections is shown, depending on whether pwd is non-empty.
        binding.llSettingsPwdStatus.visibility = if (hasPassword) View.VISIBLE else View.GONE

        // Setup click listeners
        binding.btSettingsPassword.setThrottledClickListener {
            // 设置密码
            SettingNewPwdActivity.start(this)
            // Finishing means that returning later rebuilds this screen and rereads pwd.
            finish()
        }

        binding.updatePassword.setThrottledClickListener {
            // 更改密码
            SettingPwdActivity.start(this)
            finish()
        }

        binding.btRmSettingsPassword.setThrottledClickListener {
            // 解除密码
            SettingPwdActivity.start(this, "remove")
            finish()
        }
    }
}
