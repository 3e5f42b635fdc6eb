package com.solroto.base.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.solroto.base.binding.BindingActivity
import app.loading.Outcome
import binding.ViewBindingUtils
import kotlin.reflect.KClass

/**
 * 以 [BaseViewModel] 与 ViewBinding 驱动的 Activity 抽象基类。
 *
 * @param VM 具体的 ViewModel 类型。
 * @param B 与布局绑定的 ViewBinding 类型。
 */
abstract class VMActivity<VM : BaseViewModel, B : ViewBinding> : BindingActivity<B>() {

    /** 懒加载的 ViewModel 实例，使用宿主自身的 ViewModelStore 与默认 Factory 解析。 */
    val viewModelLazy: Lazy<VM> = createViewModelLazy()

    /** 当前关联的 ViewModel。 */
    val viewModel: VM get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    /** 返回当前关联的 ViewModel。 */
    fun obtainViewModel(): VM = viewModel

    /**
     * 在 onCreate 之后调用，由子类完成初始化。
     */
    abstract fun initialize()

    /**
     * 观察 LiveData，并在数据到达时回调。
     *
     * @param data 数据观察的 LiveData。
     * @param function 新数据到达时的回调。
     */
    fun <T> observeData(data: MutableLiveData<T>, function: (T) -> Unit) {
        data.observe(this) { function(it) }
    }

    /**
     * 同时观察成功态与错误态的快捷封装。
     *
     * @param data 结果观察的 LiveData，承载 [Outcome]。
     * @param onSuccess 成功态回调，携带结果值。
     * @param onError   错误态回调，携带捕获到的异常。
     */
    fun <T> observeState(
        data: MutableLiveData<Outcome<T>>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        data.observe(this) { result ->
            if (result.isSuccess) onSuccess(result.value as T)
            if (result.isFailure) onError(result.error!!)
        }
    }

    /**
     * 获取用于创建 ViewModelLazy 的 ViewModel 类型。
     */
    open fun getViewModelClass(): KClass<VM> = ViewBindingUtils.getViewModelClass(this)

    /**
     * 根据正确的类型信息创建一个 ViewModelLazy 实例。
     */
    fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(getViewModelClass(), { viewModelStore }, { defaultViewModelProviderFactory })
    }

}
