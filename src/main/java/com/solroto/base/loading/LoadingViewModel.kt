/*
 * Base view model that holds a lazily created actionLoading LiveData of LoadingState, which the
 * loading activity and fragments hook into through enableActionLoading. It also exposes the
 * AndroidX viewModelScope, cancelled when the view model is cleared, through LoadingViewModel2.
 */
package com.solroto.base.loading

import app.viewmodel.LoadingState
import app.viewmodel.LoadingViewModel2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solroto.base.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

abstract class LoadingViewModel : BaseViewModel(), LoadingViewModel2 {

  private val actionLoadingHolder = lazy {
    MutableLiveData<LoadingState>()
  }

  override val actionLoading: MutableLiveData<LoadingState> get() = actionLoadingHolder.value

  override fun viewModelScope(): CoroutineScope = this.viewModelScope
}
