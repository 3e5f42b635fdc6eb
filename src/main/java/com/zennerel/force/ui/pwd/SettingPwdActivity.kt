/*
 * Runs a four-digit keypad screen that either checks the stored password and then takes a new one,
 * or checks it and then clears it, depending on the "from" extra. Taps from the grid adapter go to
 * onKeyInput, which fills the four boxes left to right using inputIndex and acts when the confirm
 * key is pressed. In edit mode, isFirstStep splits the screen into two stages: checking the old
 * password, then entering the new one. AppCache.pwd changes only inside the dialog callbacks,
 * which then finish the activity.
 */
package com.zennerel.force.ui.pwd

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeTextView
import com.zennerel.force.databinding.ActivitySettingPwdBinding
import com.zennerel.force.ui.dialog.PasswordSetSuccessDialog
import com.zennerel.force.ui.dialog.RemovePasswordDialog
import com.zennerel.force.ui.pwd.adapter.SettingsPwdAdapter
import com.obrato.widget.decoration.GridDecoration
import com.solroto.base.binding.BindingActivity
import com.solroto.base.databinding.BaseToolbarBinding
import app.fragment.getFragmentManagerOf
import app.keyboard.KeyboardUtils
import app.imagebackup.ToastUtils
import app.repository.AppCache
import app.textinput.dpToPx
import app.textinput.setThrottledClickListener
import app.ui.toolbar.ToolbarBuilder
import app.ui.topinset.ThemeConfig

class SettingPwdActivity : BindingActivity<ActivitySettingPwdBinding>() {

    override fun getBinder() = ThemeConfig.DEFAULT

    companion object {
        /**
         * Callers that omit from get edit mode; passing "remove" or any other value selects the
         * removal flow.
         */
        fun start(context: Context, from: String = "edit") {
            val intent = Intent(context, SettingPwdActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private lateinit var toolbarBinding: BaseToolbarBinding

    /**
     * The order matches the three-column grid, so position 9 is "0", 10 is the delete key and 11
     * is the confirm key; onKeyInput looks up this list by adapter position.
     */
    private val keys = listOf("7","8","9","4","5","6","1","2","3","0","取消","确认")
    private var isEditMode = false // false=remove 密码(default), true=edit 密码
    private lateinit var from: String
    /**
     * Counts the filled boxes, from 0 to inputTexts.size, and is also the index of the next box to
     * fill.
     */
    private var inputIndex = 0
    private lateinit var inputTexts: List<ShapeTextView>
    private var isFirstStep = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the string "null", so isEditMode is false and the screen uses
        // the removal flow.
        from = intent.getStringExtra("from").toString()
        isEditMode = from == "edit"
        inputTexts = listOf(
            binding.shapeText1,
            binding.shapeText2,
            binding.shapeText3,
            binding.shapeText4
        )
        setupViews()
    }


    private fun setupViews() {
        // toolbarBinding must already have been captured by getTargetView, or this lateinit read
        // throws.
        toolbarBinding.title.text = if (isEditMode) "旧密码输入" else "解除密码"
        binding.recycleView.layoutManager = GridLayoutManager(this, 3)
        binding.recycleView.addItemDecoration(GridDecoration(13.dpToPx, 44.dpToPx))
        val adapter = SettingsPwdAdapter()
        adapter.setList(keys)
        binding.recycleView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            KeyboardUtils.hideKeyboard(this)
            onKeyInput(position)
        }
    }

    private fun onKeyInput(position: Int) {
        val key = keys[position]
        when (key) {
            "确认" -> {
                // An inputIndex below 4 means at least one box is still empty.
                if (inputIndex < inputTexts.size) {
                    ToastUtils.show("请输入完整密码")
                    return
                }
                // Joins the four single-digit boxes, so 1, 2, 3, 4 gives "1234".
                val inputPwd = inputTexts.joinToString("") { it.text.toString() }
                if (isEditMode) {
                    if (isFirstStep) {
                        // 旧密码校验
                        if (AppCache.pwd != inputPwd) {
                            ToastUtils.show("旧密码输入错误请重新输入")
                            return
                        }
                        // Clearing the boxes and resetting inputIndex lets the same keypad collect
                        // the new password.
                        isFirstStep = false
                        inputTexts.forEach { it.text = "" }
                        toolbarBinding.title.text = "新密码设置"
                        inputIndex = 0
                    } else {
                        // 第二步，弹PasswordSetSuccessDialog
                        PasswordSetSuccessDialog.show(getFragmentManagerOf(this), inputPwd) {
                            // The new password is saved only when the dialog runs this callback.
                            AppCache.pwd = inputPwd
                            finish()
                        }
                    }
                } else {
                    // 解除密码流程，弹RemovePasswordDialog
                    if (AppCache.pwd != inputPwd) {
                        ToastUtils.show("旧密码输入错误请重新输入")
                        return
                    }
                    RemovePasswordDialog.show(getFragmentManagerOf(this), inputPwd) {
                        // SettingPwdTipActivity treats an empty pwd as no password set.
                        AppCache.pwd = ""
                        finish()
                    }
                }
            }
            "取消" -> {
                // Delete clears the last filled box; with no digits entered it does nothing.
                if (inputIndex > 0) {
                    inputIndex--
                    inputTexts[inputIndex].text = ""
                }
            }
            else -> {
                // Digits after the fourth are ignored.
                if (inputIndex < inputTexts.size) {
                    inputTexts[inputIndex].text = key
                    inputIndex++
                }
            }
        }
    }

    override fun getTargetView(): View {
        return ToolbarBuilder.createToolbar(this) {
            back.setThrottledClickListener { onBackPressed() }
            title.text = "旧密码输入"
            // Keeping this binding lets setupViews and the second edit step change the title.
            toolbarBinding = this  // 捕获
        }
    }
}
