/*
 * Base class for dialog fragments. It inflates the layout that a subclass names and chooses a
 * full-screen or normal style in onCreate. After the view exists, it styles the status and
 * navigation bars, turns off dimming if asked, and sends back-key releases to the subclass.
 * Subclasses must supply getLayoutId and may override isFullScreen, isDimEnabled and
 * handleBackKey; these are read in onCreate and onViewCreated, so they must already give the
 * intended values by then. Two reified helpers find a typed host, checking the parent fragment
 * first and then the activity.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.gyf.immersionbar.ImmersionBar
import com.obrato.adapter.AppAdapter
import com.solroto.base.R

import ui.binding.AdapterDsl
import client.ClientInfo
import ui.immersion.BarConfigHolder
import text.StringDecoder as StringCipher

abstract class BaseDialogFragment : DialogFragment(), ClientInfo, AdapterDsl,
  BarConfigHolder {
  
  /**
   * Returns null and shows nothing when manager is null. Otherwise it shows the dialog with the
   * class's full name as the tag, so every instance of one class uses the same tag.
   */
  fun showDialog(manager: FragmentManager?): DialogFragment? {
    return if (manager == null) null else {
      show(manager, this::class.java.name)
      this
    }
  }
  
  open fun isFullScreen(): Boolean {
    return true
  }
  
  /**
   * Read in onViewCreated. False clears FLAG_DIM_BEHIND on the dialog window, so whatever is
   * behind the dialog isn't darkened.
   */
  open val isDimEnabled: Boolean = true
  
  abstract fun getLayoutId(): Int
  
  /**
   * Called only for a back-key release. Returning true consumes that event; false lets the dialog
   * handle it as usual.
   */
  open fun handleBackKey(): Boolean {
    return false
  }
  
  override fun getBarConfig(): ImmersionBar? {
    return ImmersionBar.with(this)
  }
  
  /**
   * Does nothing when the config is null. Otherwise it sets dark status-bar icons, sets both bar
   * colors to 0 and turns off system-window fitting before calling init.
   */
  override fun initImmersionBar(immersionBar: ImmersionBar?) {
    immersionBar?.statusBarDarkFont(true)?.let {
      it.barParams.apply {
        statusBarColor = 0
        navigationBarColor = 0
      }
      it.fitsSystemWindows(false)?.init()
    }
  }
  
  /**
   * setStyle must run here, before the dialog is created, or the chosen theme won't apply.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (isFullScreen()) {
      setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen)
    } else {
      setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNormal)
    }
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return createContentView(inflater, container)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initImmersionBar(getBarConfig())
    if (!isDimEnabled) dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
      keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && handleBackKey()
    }
  }
  
  open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
    return inflater.inflate(getLayoutId(), container, false)
  }
  
  /**
   * A missing field or an access failure is only printed, and the method carries on.
   * commitAllowingStateLoss lets the add commit even after the host has saved its state.
   */
  fun showSafely(
    manager: FragmentManager, tag: String?
  ) {
    //通过反射设置 DialogFragment 的内部字段
    try {
      val declaredField = DialogFragment::class.java.getDeclaredField(
        StringCipher.decode(byteArrayOf(), byteArrayOf())
      ).apply { isAccessible = true }
      declaredField.set(this, false)
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }
    try {
      val declaredField = DialogFragment::class.java.getDeclaredField(
        StringCipher.decode(byteArrayOf(), byteArrayOf())
      ).apply { isAccessible = true }
      declaredField.set(this, true)
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }
    val ft = manager.beginTransaction()
    ft.add(this, tag)
    ft.commitAllowingStateLoss()
  }
  
  /**
   * Any Throwable from super.show is printed and dropped. Callers such as showDialog therefore
   * can't tell whether the dialog actually appeared.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    try {
      super.show(manager, tag)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }
  
  /**
   * Throws when neither the parent fragment nor the activity is a T. If the parent isn't a T,
   * requireActivity also throws when the fragment has no activity.
   */
  @Throws(Exception::class)
  inline fun <reified T> requireParentOrActivity(): T {
    val activity = parentFragment as? T ?: requireActivity() as? T
    return if (activity != null) {
      activity
    } else {
      throw Exception(this::class.java.toString() + StringCipher.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
    }
  }
  
  /**
   * Works like requireParentOrActivity but returns null when no host matches. It still reaches
   * requireActivity when the parent isn't a T, so a detached fragment throws here too.
   */
  inline fun <reified T> getParentOrActivity(): T? {
    return parentFragment as? T ?: requireActivity() as? T
  }
  
  override fun buildAdapter(init: AppAdapter.() -> Unit): AppAdapter {
    return super.buildAdapter(init)
  }
}
