/*
 * Base class for fragments that inflate a subclass layout and pass lifecycle events to a
 * VisibilityHelper. Resume, pause, hidden changes and user-visible-hint changes all reach the
 * helper. The helper is built with this fragment as its VisibilityListener. onVisibilityChanged
 * reapplies the bar config when the fragment becomes visible. The bar config comes from the
 * hosting activity when that activity implements BarConfigHolder. initImmersionBar does nothing
 * here, so bar styling takes effect only in subclasses that override it.
 */
package com.solroto.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.obrato.adapter.AppAdapter

import ui.binding.AdapterDsl
import client.ClientInfo
import ui.immersion.BarConfigHolder
import text.StringDecoder as StringCipher
import app.fragment.visibility.VisibilityHelper
import visibility.VisibilityListener

abstract class BaseFragment : Fragment(), ClientInfo, AdapterDsl, BarConfigHolder,
  VisibilityListener {
  
  
  /**
   * Lazy, so the helper is created on its first use in a lifecycle callback rather than when the
   * fragment is constructed.
   */
  val lifecycleHelper: VisibilityHelper by lazy {
    VisibilityHelper(this, this)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initImmersionBar(getBarConfig())
  }
  
  override fun onResume() {
    super.onResume()
    lifecycleHelper.checkVisibility()
  }
  
  override fun onPause() {
    super.onPause()
    lifecycleHelper.updateVisible(false, false)
  }
  
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    lifecycleHelper.onHiddenChanged(hidden)
  }
  
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    lifecycleHelper.onUserVisibleHintChanged(isVisibleToUser)
  }
  
  @Throws(Exception::class)
  inline fun <reified T> requireParentOrActivity(): T {
    val activity = parentFragment as? T ?: requireActivity() as? T
    return if (activity != null) {
      activity
    } else {
      throw Exception(this::class.java.toString() + StringCipher.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
    }
  }
  
  inline fun <reified T> getParentOrActivity(): T? {
    return parentFragment as? T ?: requireActivity() as? T
  }
  
  override fun buildAdapter(init: AppAdapter.() -> Unit): AppAdapter {
    return super.buildAdapter(init)
  }
  
  /**
   * Empty, so neither onViewCreated nor becoming visible styles the bars unless a subclass
   * overrides this.
   */
  override fun initImmersionBar(immersionBar: ImmersionBar?) {
    //default no
  }
  
  /**
   * Only the change to visible reapplies the config. Becoming hidden changes nothing.
   */
  override fun onVisibilityChanged(visible: Boolean) {
    if (visible) {
      initImmersionBar(getBarConfig())
    }
  }
  
  /**
   * Returns null when the fragment has no activity, because a null activity isn't a
   * BarConfigHolder. It also returns null when the activity doesn't implement that interface.
   */
  override fun getBarConfig(): ImmersionBar? {
    val thisActivity = activity
    return if (thisActivity is BarConfigHolder) {
      return thisActivity.getBarConfig()
    } else {
      null
    }
  }
  
  /**
   * Passes the flag to the helper's setEnabled.
   */
  override fun setLazyVisible(visible: Boolean) {
    lifecycleHelper.setEnabled(visible)
  }
  
  abstract fun getLayoutId(): Int
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return createContentView(layoutInflater, container)
  }
  
  /**
   * Inflates the layout without attaching it to container. The fragment system adds the returned
   * view itself.
   */
  open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
    return inflater.inflate(getLayoutId(), container, false)
  }
}
