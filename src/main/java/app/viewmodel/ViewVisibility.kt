/*
 * Loading callback that makes a view VISIBLE while loading and GONE otherwise, freeing its layout
 * space.
 */
package app.viewmodel

import android.view.View

class ViewVisibility(private val view: View):LoadingCallback{ override fun show() {
    view.visibility = View.VISIBLE
}

    override fun hide() {
        view.visibility = View.GONE
    }

}
