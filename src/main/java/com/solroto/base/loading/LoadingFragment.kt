/*
 * Fragment base that registers itself as the LoadingCallback of its LoadingViewModel in initView
 * and shows or dismisses a loading fragment over android.R.id.content in the hosting activity's
 * fragment manager. show and hide call requireActivity, so they throw if the fragment is detached.
 */
package com.solroto.base.loading

import app.viewmodel.LoadingCallback
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMFragment

/**
 * Template for Fragment, support [LoadingViewModel].
 * @see [LoadingViewModel.enableActionLoading]
 */
abstract class LoadingFragment<VM : LoadingViewModel, B : ViewBinding>
  : VMFragment<VM, B>(), LoadingCallback {

  override fun initView() {
    viewModel.enableActionLoading(this, this)
  }

  override fun show() {
    FragmentActionLoading.show(requireActivity().supportFragmentManager, android.R.id.content)
  }

  override fun hide() {
    FragmentActionLoading.dismiss(requireActivity().supportFragmentManager)
  }
}
