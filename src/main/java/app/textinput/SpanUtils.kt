package app.textinput

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

/**
 * A method to set the foreground color of a specific substring within a Spannable object.
 *
 * @param spannable The text to be modified
 * @param target The specific substring within the input String
 * @param spanColor The color to be set for the substring
 * @return A Spannable object with the foreground color of the specific substring set
 */
fun setForegroundColor(spannable: Spannable, target: String, spanColor: Int): Spannable {
    val start = spannable.indexOf(target)
    val end = start + target.length
    spannable.setSpan(
            ForegroundColorSpan(spanColor),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * A method to set style for a specific substring in this Spannable.
 *
 * @param target The specific substring within the text
 * @param spanColor The color to be set for the substring
 * @param underline Whether to underline the substring, default is false
 * @param textSizeRatio The ratio of text size adjustment, default is 1.0f
 * @param block The click event to be set for the substring
 */
fun Spannable.setClickableSubstring(target: String, spanColor: Int, underline: Boolean = false, textSizeRatio: Float = 1.0f, block: () -> Unit) {
    val index = indexOf(target)
    setClickableRange(index, index + target.length, spanColor, underline, textSizeRatio, block)
}

/**
 * A method to set a style for a range within a String,
 * including foreground color, whether to add underline, and font size ratio,
 * and add a click event to this range.
 *
 * @param str The input String
 * @param start The starting index of the range to be modified
 * @param endInclusive The end index of the range to be modified
 * @param spanColor The foreground color to be set for this range
 * @param underline Whether to underline this range, default is false
 * @param textSizeRatio The ratio of font size adjustment for this range, default is 1.0f
 * @param block The click event to be set for this range
 */
fun TextView.setClickableText(str: String, start: Int, endInclusive: Int, spanColor: Int, underline: Boolean = false, textSizeRatio: Float = 1.0f, block: () -> Unit) {
    val spannableString = SpannableString.valueOf(str)
    spannableString.setClickableRange(start, endInclusive, spanColor, underline, textSizeRatio, block)
    setTextWithLinks(spannableString)
}

fun Spannable.setSpanForText(target: String, span: Any): Spannable {
    val range = findRange(target)
    setSpan(span, range.first, range.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * A method to set a style for a specific substring in a String,
 * including foreground color, whether to add underline, and font size ratio,
 * and add a click event to this substring.
 *
 * @param str The input String
 * @param target The specific substring within the input String
 * @param spanColor The foreground color to be set for this range
 * @param underline Whether to underline this substring, default is false
 * @param textSizeRatio The ratio of font size adjustment for this substring, default is 1.0f
 * @param block The click event to be set for this range
 */
fun TextView.setClickableTextSubstring(str: String, target: String, spanColor: Int, underline: Boolean = false, textSizeRatio: Float = 1.0f, block: () -> Unit) {
    val start = str.indexOf(target)
    val end = start + target.length
    setClickableText(str, start, end, spanColor, underline, textSizeRatio, block)
}

/**
 * Returns a range of indices corresponding to the given target string in the CharSequence.
 *
 * @param target The target string to search for in the CharSequence.
 * @return a range object from the start index of the target string to the index right after it.
 */
fun CharSequence.findRange(target: String): IntRange {
    val start = indexOf(target)
    val end = start + target.length
    return start..end
}

/**
 * Sets a relative size span for a given substring in a Spannable object.
 *
 * @param spannable The Spannable object to set the span on.
 * @param target The substring to apply the relative size span to.
 * @param textSizeRatio The ratio to multiply the text size by.
 * @return The Spannable object with the applied span.
 */
fun setRelativeSize(spannable: Spannable, target:String, textSizeRatio: Float): Spannable {
    val start = spannable.indexOf(target)
    val end = start + target.length
    spannable.setSpan(
            RelativeSizeSpan(textSizeRatio),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * A method to add a click event and styling to a substring within a Spannable object.
 *
 * @param start The starting index of the substring to be styled and clickable.
 * @param endInclusive The ending index of the substring to be styled and clickable.
 * @param spanColor The color to use for the substring.
 * @param underline Whether or not to underline the substring. Default is false.
 * @param textSizeRatio The ratio to use for adjusting the text size of the substring. Default is 1.0f.
 * @param block The block of code to execute when the substring is clicked.
 */
fun Spannable.setClickableRange(start: Int, endInclusive: Int, spanColor: Int, underline: Boolean = false, textSizeRatio: Float = 1.0f, block: () -> Unit) {
    this.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = spanColor
            ds.isUnderlineText = underline
            ds.textSize *= textSizeRatio//Scale the text size
        }
        override fun onClick(widget: View) {
            block()
        }
    }, start, endInclusive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * This function sets the Spannable as the text for this TextView and makes
 * its links clickable. It also sets the link highlight color to transparent.
 *
 * @param spannableString The Spannable containing the text and links to set.
 */
fun TextView.setTextWithLinks(spannableString: Spannable) {
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = resources.getColor(android.R.color.transparent)
    text = spannableString
}
