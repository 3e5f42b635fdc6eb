/*
 * Overlays a view on the top edge of the activity's content frame, full width and wrapped height,
 * offset by topMargin.
 */
package app.ui.topinset

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class FrameTopInserter : ThemeConfig {
    override fun inject(activity: Activity, view: View?, topMargin: Int) {
        if (view == null) return
        // Returns without adding anything when the content root is not a FrameLayout.
        val root = activity.findViewById<ViewGroup>(android.R.id.content) as? FrameLayout ?: return
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        ).apply {
            this.topMargin = topMargin
        }
        root.addView(view, params)
    }
}
