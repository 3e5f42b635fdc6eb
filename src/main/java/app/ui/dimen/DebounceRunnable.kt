/*
 * Runnable that calls its replaceable block only while the view is attached.
 */
package app.ui.dimen

import android.view.View

class DebounceRunnable(
    val view: View,
    var block: (View) -> Unit
) : Runnable {
    override fun run() {
        if (view.isAttachedToWindow) {
            block(view)
        }
    }
}
