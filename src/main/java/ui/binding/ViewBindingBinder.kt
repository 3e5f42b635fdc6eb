/*
 * List item binder that builds its ViewBinding by reflection. It finds the binding class among its
 * own superclasses' generic arguments, then calls that class's static inflate method with a
 * (LayoutInflater, ViewGroup, boolean) signature. Subclasses can hook onViewBindingCreated to set
 * up each new binding.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.adapter.AppAdapter
import java.lang.reflect.Method
import text.StringDecoder

abstract class ViewBindingBinder<T, VB : ViewBinding> : QuickViewBindingItemBinder<T, VB>() {

    /**
     * This only works when the owning adapter is an AppAdapter; any other adapter throws.
     */
    fun getAdapterDsl(): AdapterDsl {
        val adapter = adapter
        if (adapter is AppAdapter) {
            return adapter.adHelper
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, group: ViewGroup, viewType: Int): VB {
        // 从泛型参数中找到 ViewBinding 子类，反射调用其静态方法创建实例
        val bindingClass = TypeArgumentFinder.findSuperTypeArgument(javaClass, ViewBinding::class.java)

        // The lookup runs again on every view creation. If no declared method matches this
        // signature, first throws NoSuchElementException.
        val createMethod: Method = bindingClass!!.declaredMethods.first {
            it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
        }

        // The receiver is null because the method is static. Passing false keeps the inflated root
        // from being added to group here.
        val viewBinding = createMethod.invoke(null, inflater, group, false) as ViewBinding

        onViewBindingCreated(viewBinding as VB)
        return viewBinding as VB
    }

    open fun onViewBindingCreated(binding: VB) {

    }
}
