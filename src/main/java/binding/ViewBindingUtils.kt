/*
 * Reflection helpers that read a component's generic type arguments to create its ViewBinding and
 * to get its ViewModel class. A separate helper looks up a dimension resource by identifier.
 */
package binding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solroto.base.vm.BaseViewModel
import text.StringDecoder
import kotlin.reflect.KClass

object ViewBindingUtils {
    fun getPixelDimen(context: Context): Int {
        val resourceId = context.resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        var result = 0
        // getIdentifier returns 0 when no resource matches, so the result stays 0 in that case.
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateBinding(
        obj: Any,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        // obj's class or one of its ancestors must declare a ViewBinding subtype as a generic type
        // argument; otherwise !! throws NullPointerException.
        val clazz =
            GenericTypeResolver.resolveTypeArgument(obj::class.java, ViewBinding::class.java)!!
        // the static (LayoutInflater, ViewGroup, boolean) factory of the binding class
        val method = clazz.declaredMethods.first {
            it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
        }
        // first above throws NoSuchElementException if no method matches. A null receiver works
        // only because the matched factory is static, and the result is cast to VB without a
        // check.
        return method.invoke(null, inflater, parent, attachToParent) as VB
    }



    @Suppress("UNCHECKED_CAST")
    fun <VM : BaseViewModel> getViewModelClass(obj: Any): KClass<VM> {
        val type = GenericTypeResolver.resolveTypeArgument(obj::class.java, BaseViewModel::class.java)
        // As with the binding, if no BaseViewModel subtype appears as a type argument in the
        // hierarchy, !! throws.
        return type!!.kotlin as KClass<VM>
    }
}
