/*
 * Inflates the toolbar binding, configures it through a receiver lambda and returns its root.
 * createToolbar fills in the title, the back button, an optional white tint and a back handler.
 */
package app.effects

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.obrato.widget.databinding.SpringToolbarBinding

fun inflateToolbar(
    activity: Activity,
    configure: SpringToolbarBinding.() -> Unit
): View = SpringToolbarBinding.inflate(activity.layoutInflater)
    .apply(configure)
    .root

fun createToolbar(
    activity: Activity,
    title: String,
    showBack: Boolean = true,
    white: Boolean = false
): View = inflateToolbar(activity) {
    this.title.text = title
    back.visibility = if (showBack) View.VISIBLE else View.GONE

    if (white) {
        back.setColorFilter(Color.WHITE)
        this.title.setTextColor(Color.WHITE)
    }

    back.setOnClickListener { activity.onBackPressed() }
}

/**
 * Renamed for the JVM because this extension and the top-level inflateToolbar would otherwise
 * compile to the same static signature.
 */
@JvmName("inflateToolbarOf")
fun Activity.inflateToolbar(configure: SpringToolbarBinding.() -> Unit): View = inflateToolbar(this, configure)

fun Activity.createToolbar(title: String): View = createToolbar(this, title)

object ToolbarUtils {
    // Fully qualified, so it calls the top-level function instead of recursing into itself.
    fun createToolbar(activity: Activity, title: String): View = app.effects.createToolbar(activity, title)
}
