/*
 * Puts a view above the activity's existing content by rebuilding the content root as a vertical
 * LinearLayout: the header first, then the former first child.
 */
package app.ui.topinset

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class LinearTopInserter : ThemeConfig {
    override fun inject(activity: Activity, view: View?, topMargin: Int) {
        if (view == null) return
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only the first child is kept; any other children are dropped by removeAllViews below.
        val child = root.getChildAt(0)
        root.removeAllViews()
        val parent = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.topMargin = topMargin
            }
            addView(view, params)
            addView(child)
        }
        root.addView(parent)
    }
}
