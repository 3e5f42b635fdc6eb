/*
 * Builds range text from two millisecond timestamps. Each is formatted through formatMillis with
 * the same pattern, and the two are joined by the separator.
 */
package app.util

import text.StringDecoder

object RangeFormatter {
    val weekdayNames = listOf<String>()

    @JvmStatic
    @JvmOverloads
    fun formatRange(
        start: Long?, end: Long?,
        dateFormat:  String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        separator: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    ) = formatMillis(start ?: 0, dateFormat) +
            separator +
            formatMillis(end ?: 0, dateFormat)
}
