/*
 * Renders a Date as yyyy-MM-dd HH:mm in the default locale and time zone. The SimpleDateFormat
 * inside is not thread-safe, so use each instance from one thread at a time.
 */
package model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeFormatter {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    fun format(date: Date): String = dateFormat.format(date)
}
