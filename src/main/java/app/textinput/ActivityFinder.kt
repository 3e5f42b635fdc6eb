/*
 * Walks a context's wrapper chain through base contexts until it reaches an Activity, else returns
 * null.
 */
package app.textinput

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
