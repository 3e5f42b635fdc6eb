/*
 * Supplies the pagingModel that PagedDataSource requires as a PageState LiveData, created on first
 * read and returned as the same instance afterward.
 */
package com.solroto.base.lce

import app.pagination.PageState
import app.pagination.PagedDataSource
import androidx.lifecycle.MutableLiveData
import com.solroto.base.stateful.StatefulViewModel

abstract class LceViewModel : StatefulViewModel<List<Any>>(), PagedDataSource<Any> {

  private val pagingModelHolder = lazy {
    MutableLiveData<PageState>()
  }

  override val pagingModel: MutableLiveData<PageState> get() = pagingModelHolder.value

}
