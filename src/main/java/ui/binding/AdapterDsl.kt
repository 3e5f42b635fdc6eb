/*
 * Builds an AppAdapter bound to this DSL after letting block configure it.
 */
package ui.binding

import com.obrato.adapter.AppAdapter

interface AdapterDsl {

    fun buildAdapter(block: (AppAdapter) -> Unit): AppAdapter {
        val adapter = AppAdapter(this)
        block(adapter)
        return adapter
    }
}
