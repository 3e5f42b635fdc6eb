/*
 * A base fragment that pairs a view binding with a lazily created ViewModel. The ViewModel's class
 * is resolved through ViewBindingUtils. The model comes from getFragmentViewModelStore, which by
 * default is the fragment's own store, and is built with the default factory; overriding the store
 * lets fragments share one instance. initView runs after the view is created, and the observe
 * helpers tie LiveData to the view lifecycle.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import app.loading.Outcome
import com.solroto.base.binding.BindingFragment
import binding.ViewBindingUtils
import kotlin.reflect.KClass

/**
 * 定义 ViewModel 的空白 Fragment
 */
abstract class VMFragment<VM : BaseViewModel, B : ViewBinding>() : BindingFragment<B>() {

    /**
     * 页面事件监听初始化
     */
    abstract fun initView()

    /**
     * 获取当前VM对象
     */
    val viewModel: VM by vmLazy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun getFragmentViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    open fun getViewModelClass(): KClass<VM> {
        // 获取封装的vm类型
        return ViewBindingUtils.getViewModelClass(this)
    }

    /**
     * getViewModelClass runs when the viewModel delegate is created during construction. The store
     * and factory lambdas run only on first access.
     */
    fun vmLazy(): Lazy<VM> = ViewModelLazy(getViewModelClass(), { getFragmentViewModelStore() }, {
        defaultViewModelProviderFactory
    })

    /**
     * 基础请求数据接收
     *
     */
    fun <T> observeData(data: MutableLiveData<T>, onResult: (T) -> Unit) {
        data.observe(viewLifecycleOwner, onResult)
    }

    /**
     * 基础请求数据接收
     *
     */
    fun <T> observeWithError(data: MutableLiveData<Outcome<T>>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        data.observe(
            viewLifecycleOwner
        ) {
            if (it.isSuccess) {
                onSuccess(it.value as T)
            }
            // error is asserted non-null whenever isFailure is true, so a failure without an error
            // throws.
            if (it.isFailure) {
                onError(it.error!!)
            }
        }
    }

}
