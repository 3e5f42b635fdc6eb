package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.solroto.base.binding.BindingDialogFragment
import app.loading.Outcome
import binding.ViewBindingUtils
import kotlin.reflect.KClass

/**
 * 以 [BaseViewModel] 与 ViewBinding 驱动的 DialogFragment 抽象基类。
 *
 * @param VM 具体的 ViewModel 类型。
 * @param B 与布局绑定的 ViewBinding 类型。
 */
abstract class VMDialogFragment<VM : BaseViewModel, B : ViewBinding> : BindingDialogFragment<B>() {

    /** 懒加载的 ViewModel 实例。 */
    val viewModelLazy: Lazy<VM> = createViewModelLazy()

    /** 当前关联的 ViewModel。 */
    val viewModel: VM get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 在 onViewCreated 之后调用，由子类完成初始化。
     */
    abstract fun initView()

    /**
     * 在视图生命周期内观察 LiveData，并在数据到达时回调。
     *
     * @param data 数据观察的 LiveData。
     * @param function 新数据到达时的回调。
     */
    fun <T> observeData(data: MutableLiveData<T>, function: (T) -> Unit) {
        data.observe(viewLifecycleOwner) { function(it) }
    }

    /**
     * 同时观察成功态与错误态的快捷封装。
     *
     * @param data 结果观察的 LiveData，承载 [Outcome]。
     * @param onSuccess 成功态回调，携带结果值。
     * @param onError   错误态回调，携带捕获到的异常。
     */
    fun <T> observeResult(
        data: MutableLiveData<Outcome<T>>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        data.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) onSuccess(result.value as T)
            if (result.isFailure) onError(result.error!!)
        }
    }

    /**
     * 获取用于创建 ViewModelLazy 的 ViewModel 类型。
     */
    open fun getViewModelKClass(): KClass<VM> = ViewBindingUtils.getViewModelClass(this)

    /**
     * 根据正确的类型信息创建一个 ViewModelLazy 实例。
     */
    fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(getViewModelKClass(), { createViewModelStore() }, { defaultViewModelProviderFactory })
    }

    /**
     * 提供 ViewModel 使用的 ViewModelStore，默认为当前 DialogFragment 的 store，子类可覆写。
     */
    open fun createViewModelStore(): ViewModelStore = viewModelStore

}
