/*
 * Lets the user choose a new launcher icon. Tapping either of two views opens an icon picker
 * dialog. The chosen position then goes through a success dialog and a one-second wait to
 * AppIconAliasManager.switchIconAlias, all inside the activity's lifecycle scope.
 */
package com.zennerel.force.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.effects.ToolbarUtils
import fragment.FragmentUtils
import app.imagebackup.AppIconAliasManager
import app.textinput.ViewUtils
import app.ui.topinset.FrameTopInserter
import app.ui.topinset.ThemeConfig
import com.zennerel.force.databinding.ActivityAppIconSettingBinding
import com.zennerel.force.ui.dialog.ChangeIconDialog
import com.zennerel.force.ui.dialog.ChangeIconSuccessDialog
import com.solroto.base.binding.BindingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppIconSettingActivity : BindingActivity<ActivityAppIconSettingBinding>() {

    companion object {
        /**
         * Starts with an empty Intent, so the screen needs no input and returns no result.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AppIconSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners read binding, so they are attached only after super.onCreate has run.
        initClickListeners()
    }

    override fun getBinder(): ThemeConfig = ThemeConfig.defaultInserter

    override fun getTargetView(): View {
        return ToolbarUtils.createToolbar(this, "换图标")
    }

    fun initClickListeners() {
        // Both views share one handler, so tapping either follows the same picker flow.
        ViewUtils.setDebouncedClickListeners(
            listOf(
                binding.tvChange,
                binding.spToPick,
            )
        ) {
            // Picking an icon shows the success dialog, then switches the launcher alias after a short delay
            ChangeIconDialog.show(FragmentUtils.getFragmentManagerOf(this)) { position ->
                lifecycleScope.launch {
                    ChangeIconSuccessDialog.show(FragmentUtils.getFragmentManagerOf(this@AppIconSettingActivity))
                    // Because this runs in lifecycleScope, leaving the screen during the wait
                    // cancels the coroutine and the alias is not switched.
                    delay(1000)
                    AppIconAliasManager.switchIconAlias(this@AppIconSettingActivity, position)
                }
            }
        }
    }

}
