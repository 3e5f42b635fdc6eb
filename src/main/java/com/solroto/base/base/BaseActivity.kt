/*
 * Sets up every screen built on it: onCreate locks the orientation, inflates the layout from
 * getLayoutId, creates an ImmersionBar for this activity and hands it to initImmersionBar, then
 * calls onAttach. getResources is overridden so each access reapplies a default Configuration.
 * Touch dispatch watches each press. If a press lands outside the focused EditText, it hides the
 * soft keyboard, moves focus to the root layout and reports that EditText to onEditTextTouched.
 */
package com.solroto.base.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar

import app.ui.topinset.ThemeConfig

import ui.binding.AdapterDsl

import ui.immersion.BarConfigHolder

import adapter.binder.activity.ActivityBinding

import client.ClientInfo

import binding.ViewBindingUtils

abstract class BaseActivity : AppCompatActivity(), ClientInfo, AdapterDsl, BarConfigHolder,
    ActivityBinding {

    /**
     * Stays null until onCreate has called setContentView, so getBarConfig returns null before
     * that point.
     */
    @JvmField
    var immersionBar: ImmersionBar? = null

    override fun getBinder(): ThemeConfig = ThemeConfig.DEFAULT

    override fun getTargetView(): View? = null

    // 用于获取activity的状态栏，导航栏
    override fun getBarConfig(): ImmersionBar? = immersionBar


    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // Does nothing for a null bar. Otherwise it uses dark status bar icons and sets both bar
        // colours to 0, which is fully transparent. Content is not fitted to the system windows,
        // and init applies the settings.
        immersionBar?.statusBarDarkFont(true)?.apply {
            val params = barParams
            params.statusBarColor = 0
            params.navigationBarColor = 0
            fitsSystemWindows(false)?.init()
        }
    }

    override fun getViewId(): Int {
        return ViewBindingUtils.getPixelDimen(this)
    }

    /**
     * Every call overwrites the resources with a fresh default Configuration, so values such as
     * font scale go back to 1 whatever the system setting.
     */
    override fun getResources(): Resources? {
        val resources: Resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    /**
     * Only ACTION_DOWN runs the keyboard check. Any exception there is printed, and the press is
     * still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus: View? = currentFocus
            try {
                if (shouldHideKeyboard(currentFocus, ev)) {
                    val service = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    currentFocus?.apply {
                        service?.let {
                            it.hideSoftInputFromWindow(this.windowToken, 0) //隐藏键盘
                            //让当前界面最外层容器获得焦点，避免EditText控件还残留焦点
                            //android.R.id.content  ：id表示全局ID，content表示当前窗口最大的一个视图容器（即FrameLayout容器）
                            //当前界面最外层容器
                            findViewById<ViewGroup>(android.R.id.content).run {
                                // Child 0 of the content frame is the layout set in onCreate.
                                // Making it focusable and requesting focus takes focus away from
                                // the EditText. The cast holds because shouldHideKeyboard returns
                                // true only for an EditText.
                                getChildAt(0)!!.apply {
                                    isFocusable = true
                                    isFocusableInTouchMode = true
                                    requestFocus()
                                    onEditTextTouched(currentFocus as EditText)
                                }
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 点击输入框以外区域、键盘收起后调用。
     *
     * @param et 文本编辑
     */
    open fun onEditTextTouched(et: EditText) {}

    /**
     * Compares the touch point with the view's location in the window, and edges count as outside.
     * Example: an EditText at (100,200) sized 300x50 covers x 100–400 and y 200–250. A touch at
     * (150,300) returns true, and one at (150,220) returns false.
     */
    open fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Orientation is requested before any content is created. The bar is made only after
     * setContentView, and onAttach runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOrientation()
        val view = createContentView(layoutInflater, null)
        setContentView(view)
        immersionBar = ImmersionBar.with(this)
        initImmersionBar(immersionBar)
        onAttach(this)
    }


    open fun applyOrientation() {
        this.requestedOrientation = getScreenOrientation()
    }

    open fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Inflates without attaching, and onCreate passes a null container.
     */
    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getLayoutId(): Int
}
