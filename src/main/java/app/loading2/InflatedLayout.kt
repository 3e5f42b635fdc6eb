/*
 * Provides an Entry whose child is the vm_data_loading layout, inflated with no parent and not
 * attached, so Entry receives a view that has no parent yet.
 */
package app.loading2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.obrato.vm_action.R

class InflatedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Entry(
    LayoutViewFactory.inflateLayout(context),
    context,
    attrs,
    defStyleAttr
) {
    companion object LayoutViewFactory {
        fun inflateLayout(context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.vm_data_loading, null, false)
        }
    }
}
