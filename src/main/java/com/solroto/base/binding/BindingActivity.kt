/*
 * Builds an activity's content view from a ViewBinding: createContentView stores the result of
 * createBinding in binding and returns its root, and getLayoutId throws instead of giving a layout
 * id.
 */
package com.solroto.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solroto.base.base.BaseActivity
import binding.ViewBindingUtils
import text.StringDecoder

abstract class BindingActivity<B : ViewBinding> : BaseActivity() {

    /**
     * Unset until createContentView runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return createBinding().run {
            binding = this
            root
        }
    }

    open fun createBinding(): B = ViewBindingUtils.inflateBinding(this, layoutInflater, null, false)

    // Binding-based screens inflate their view from the binding, so a layout id must not be requested
    override fun getLayoutId(): Int =
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)

}
