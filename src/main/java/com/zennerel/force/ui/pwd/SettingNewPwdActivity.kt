/*
 * Collects a four-digit password from an on-screen numeric keypad and saves it to AppCache. Taps
 * on the keypad grid go through onItemClick to onKeyPressed, which uses inputIndex as a cursor
 * over the four ShapeTextView slots: it fills them in order, clears the last one on the cancel
 * key, and joins them on the confirm key. The "from" extra picks between a guide flow and a normal
 * flow. The guide flow shows hint texts and a skip button, then opens SelectAppIconActivity. The
 * normal flow saves only after PasswordSetSuccessDialog calls back. onCreate must set from and
 * inputTexts before initViews runs.
 */
package com.zennerel.force.ui.pwd

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennerel.force.databinding.ActivitySettingNewPwdBinding
import com.zennerel.force.ui.dialog.PasswordSetSuccessDialog
import com.zennerel.force.ui.home.SelectAppIconActivity
import com.zennerel.force.ui.pwd.adapter.SettingsPwdAdapter
import com.obrato.widget.decoration.GridDecoration
import com.solroto.base.binding.BindingActivity
import app.textinput.dpToPx
import app.textinput.setThrottledClickListener
import app.fragment.getFragmentManagerOf
import app.repository.AppCache
import app.ui.topinset.FrameTopInserter
import app.ui.toolbar.ToolbarBuilder
import util.KeyFeedback
import app.imagebackup.ToastUtils

class SettingNewPwdActivity : BindingActivity<ActivitySettingNewPwdBinding>() {
    private lateinit var from: String
    private var isGuide: Boolean = false

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyFeedback.perform(this)
        onKeyPressed(position)
    }

    private fun initViews() {
        // isGuide is true only for the exact extra "guide". A missing extra arrives as the string
        // "null", so it gets the non-guide layout.
        isGuide = from == "guide"

        binding.tvGuide1.visibility = if (isGuide) View.VISIBLE else View.GONE
        binding.tvGuide2.visibility = if (isGuide) View.VISIBLE else View.GONE
        binding.tvEnterTips.visibility = if (isGuide) View.GONE else View.VISIBLE

        // Numeric keypad laid out as a 3-column grid
        binding.recycleView.apply {
            layoutManager = GridLayoutManager(this@SettingNewPwdActivity, 3)
            addItemDecoration(
                GridDecoration(
                    dpToPx(13),
                    dpToPx(44)
                )
            )
            adapter = SettingsPwdAdapter().apply {
                setList(keys)
                setOnItemClickListener(::onItemClick)
            }
        }
    }

    override fun getTargetView(): View {
        return ToolbarBuilder.createToolbar(this) {
            // Reads the extra straight from the intent rather than the isGuide field, and shows
            // the skip button only in the guide flow.
            val isGuide = intent.getStringExtra("from").toString() == "guide"
            back.setThrottledClickListener {
                onBackPressed()
            }
            rightTv.visibility = if (isGuide) View.VISIBLE else View.GONE
            rightTv.text = "跳过"
            rightTv.textSize = 14f
            rightTv.setTextColor(Color.parseColor("#333333"))
            // Skip leaves the same way as back, without saving a password.
            rightTv.setThrottledClickListener {
                onBackPressed()
            }
        }
    }

    override fun getBinder(): FrameTopInserter {
        return FrameTopInserter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString turns an absent extra into "null", so from is never null here.
        from = intent.getStringExtra("from").toString()
        inputTexts = listOf(
            binding.shapeText1,
            binding.shapeText2,
            binding.shapeText3,
            binding.shapeText4
        )
        initViews()
    }

    /**
     * Counts the filled slots, from 0 to inputTexts.size. The next digit goes to
     * inputTexts[inputIndex].
     */
    var inputIndex = 0
    private lateinit var inputTexts: List<ShapeTextView>
    /**
     * Keypad labels in grid order, three per row. The adapter receives this list, so a clicked
     * position indexes straight back into it.
     */
    private val keys = listOf(
        "7", "8", "9",
        "4", "5", "6",
        "1", "2", "3",
        "0", "取消", "确认"
    )

    private fun onKeyPressed(i: Int) {
        val key = keys[i]
        if (key == "确认") {
            // Confirm proceeds only once all four slots are filled.
            if (inputIndex < inputTexts.size) {
                ToastUtils.show("请输入完整密码")
                return
            }
            // For example, tapping 1, 2, 3, 4 fills the slots "1", "2", "3", "4" and gives pwd
            // "1234".
            val pwd = inputTexts.joinToString("") { it.text }
            // The guide flow saves at once and moves on. The other flow saves only if the dialog
            // invokes its callback.
            if (isGuide) {
                SelectAppIconActivity.start(this@SettingNewPwdActivity)
                AppCache.pwd = pwd
                finish()
            } else {
                PasswordSetSuccessDialog.show(getFragmentManagerOf(this), pwd) {
                    AppCache.pwd = pwd
                    finish()
                }
            }
        } else if (key == "取消") {
            // Works as backspace: steps the cursor back, then clears that slot. It does nothing
            // when no digit has been entered.
            if (inputIndex > 0) {
                inputIndex--
                inputTexts[inputIndex].text = ""
            }
        } else {
            // Digits after the fourth are ignored.
            if (inputIndex < inputTexts.size) {
                inputTexts[inputIndex].text = key
                inputIndex++
            }
        }
    }

    companion object {
        /**
         * Passing "guide" selects the guide flow; the default "tip" gives the normal one.
         */
        fun start(context: Context, from: String = "tip") {
            val intent = Intent(context, SettingNewPwdActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
