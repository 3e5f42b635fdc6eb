/*
 * Base activity that shows or dismisses a loading fragment over android.R.id.content for its
 * LoadingViewModel, passing itself to enableActionLoading as the LoadingCallback whose show and
 * hide perform this.
 */
package com.solroto.base.loading

import app.viewmodel.LoadingCallback
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMActivity

/**
 * Template for [Activity], support [LoadingViewModel].
 * @see [LoadingViewModel.enableActionLoading]
 */
abstract class LoadingActivity<VM : LoadingViewModel, B : ViewBinding> : VMActivity<VM, B>(),
  LoadingCallback {

  override fun initialize() {
    obtainViewModel().enableActionLoading(this, this)
  }

  override fun show() {
    FragmentActionLoading.show(this.supportFragmentManager, android.R.id.content)
  }

  override fun hide() {
    FragmentActionLoading.dismiss(this.supportFragmentManager)
  }
}
