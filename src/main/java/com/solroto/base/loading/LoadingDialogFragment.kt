/*
 * Dialog fragment base that registers itself as the LoadingCallback of its LoadingViewModel, but
 * places the loading fragment in the hosting activity's fragment manager, so it covers the
 * activity content rather than the dialog.
 */
package com.solroto.base.loading

import app.viewmodel.LoadingCallback
import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMDialogFragment

/**
 * Template for DialogFragment.
 * Support [LoadingViewModel].
 */
abstract class LoadingDialogFragment<VM : LoadingViewModel, B : ViewBinding>
  : VMDialogFragment<VM, B>(), LoadingCallback {

  override fun show() {
    FragmentActionLoading.show(
      requireActivity().supportFragmentManager,
      android.R.id.content
    )
  }

  override fun hide() {
    FragmentActionLoading.dismiss(
      requireActivity().supportFragmentManager
    )
  }

  override fun initView() {
    viewModel.enableActionLoading(this, this)
  }

  override fun onDismiss(dialogInterface: DialogInterface) {
    super.onDismiss(dialogInterface)
    // Hides the loading fragment when the dialog closes so it does not stay over the activity;
    // failures, such as requireActivity throwing once the fragment is detached, are only printed.
    runCatching {
      this.hide()
    }.onFailure {
      it.printStackTrace()
    }
  }
}
