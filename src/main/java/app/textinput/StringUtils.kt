/*
 * Null-tolerant string helpers that parse colors, cut text to a length, fall back on empty input
 * and join non-empty entries.
 */
package app.textinput

import android.graphics.Color
import androidx.annotation.ColorInt
import text.StringDecoder

fun String?.parseColorOrDefault(@ColorInt defaultColor: Int): Int {
    var color = defaultColor
    if (this != null) {
        try {
            // A malformed color string keeps the default, and the trace is only printed.
            color = Color.parseColor(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return color
}

fun String?.truncate(maxLength: Int): String? {
    return if (this == null) null
    else if (maxLength > this.length) this else this.substring(0, maxLength)
}

fun String?.orElseGet(supplier: () -> String): String {
    // Empty text counts like null, so the supplier runs for both.
    return if (this.isNullOrEmpty()) supplier.invoke() else this
}

fun List<String>.joinNonEmpty(
    separator: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    prefix: CharSequence = "",
    postfix: CharSequence = ""
): String {
    return filter { !it.isNullOrEmpty() }
        .joinToString(separator, prefix, postfix)
}

fun String?.isNumericOrDefault(default: Int = 0): Int {
    return this?.toIntOrNull() ?: default
}

fun String?.truncateWithSuffix(
    maxLength: Int,
    suffix: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String? {
    return this?.let {
        if (it.length > maxLength) {
            // The suffix is added after cutting, so "abcdef" with 3 and ".." gives "abc..".
            it.substring(0, maxLength) + (suffix ?: "")
        } else {
            it
        }
    }
}
