/*
 * Base for bottom sheet dialogs. It inflates getLayoutId in onCreateView, then in onViewCreated
 * styles the status and navigation bars and installs a key listener on the dialog. The listener
 * sends back-key releases to onBackKeyPressed. showDialog and show add a null-manager guard and
 * catch errors from showing.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar

import ui.binding.AdapterDsl

import ui.immersion.BarConfigHolder

import client.ClientInfo

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), ClientInfo,
    AdapterDsl, BarConfigHolder {

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(true)?.apply {
            val params = barParams
            params.statusBarColor = 0
            params.navigationBarColor = 0
            fitsSystemWindows(false)?.init()
        }
    }

    /**
     * Not cached in a field: every call asks ImmersionBar.with(this) afresh.
     */
    override fun getBarConfig(): ImmersionBar? = ImmersionBar.with(this)

    open fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returning true consumes the back release so the dialog stays. Returning false lets the
     * dialog handle back as usual.
     */
    open fun onBackKeyPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar(getBarConfig())
        // Only the ACTION_UP of the back key reaches the hook, and every other key event returns
        // false, which leaves it unconsumed.
        dialog?.setOnKeyListener { _, key, event ->
            if (key == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackKeyPressed()
            } else {
                false
            }
        }
    }


    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * 获取布局id
     *
     * @return 布局ID
     */
    abstract fun getLayoutId(): Int


    /**
     * A null manager is ignored. The tag is the subclass's full class name.
     */
    fun showDialog(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) {
            return
        }
        show(fragmentManager, javaClass.name)
    }

    /**
     * Any Throwable from showing is printed instead of propagating to the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
