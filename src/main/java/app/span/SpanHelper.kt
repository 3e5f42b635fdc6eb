/*
 * Attaches a SpanRange to the first place a string occurs in a spannable, and returns the same
 * object.
 */
package app.span

import android.text.Spannable
import android.text.Spanned

/**
 * Only the first match is marked, and later occurrences are left as they are.
 */
fun markRange(
    sb: Spannable, target: String, padding: Int, radius: Int
): Spannable {
    val start = sb.indexOf(target)
    // Target not present: nothing to mark
    if (start < 0) return sb
    // The end is exclusive. For example, "ab" in "xxab" gives start 2 and end 4.
    val end = start + target.length
    sb.setSpan(
        SpanRange(start, end, padding, radius), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return sb
}
