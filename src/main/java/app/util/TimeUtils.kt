/*
 * Holds duration constants and helpers that parse and format times. The hour, minute and second
 * formatters each take a millisecond count, extract one field and put a prefix before single
 * digits. The combined formatters join those fields with colons. Date text goes through Android's
 * DateFormat. Weekday lookup indexes a name list by Calendar's DAY_OF_WEEK.
 */
package app.util

import android.text.format.DateFormat
import text.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val MILLIS_PER_SECOND = 1000L

const val MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND

const val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE

const val MILLIS_PER_DAY = MILLIS_PER_HOUR * 24

const val MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY

const val MILLIS_PER_210_DAYS = 210 * MILLIS_PER_DAY

// Returns [default] when the text cannot be parsed.
fun parseTime(
    dateStr: String,
    pattern: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    default: Long = 0L,
    locale: Locale = Locale.CHINA
): Long {
    // A malformed pattern makes the SimpleDateFormat constructor throw, and that is caught too, so
    // it also yields default instead of an exception.
    return try {
        val format = SimpleDateFormat(pattern, locale)
        val res = format.parse(dateStr)
        if (res == null) default else res.time
    } catch (e: Exception) {
        default
    }
}

fun formatHours(
    value: Long,
    leadingZero: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // Hours are truncated. For example, 5,400,000 ms is 1 hour, so the result is the prefix plus
    // "1". Counts of 24 or more take the decoded-string branch.
    val hours = value / MILLIS_PER_HOUR
    return when {
        hours <= 0 -> leadingZero + "0"
        hours < 10 -> leadingZero + hours
        hours >= 24 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> hours.toString()
    }
}

fun formatMinutes(
    value: Long,
    leadingZero: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    val hour = value / MILLIS_PER_HOUR
    // Whole hours are removed first. For example, 3,750,000 ms leaves 150,000 ms, which is 2
    // minutes, so the result is the prefix plus "2".
    val minute = (value - hour * MILLIS_PER_HOUR) / MILLIS_PER_MINUTE
    return when {
        minute <= 0 -> leadingZero + "0"
        minute < 10 -> leadingZero + minute
        minute >= 59 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> minute.toString()
    }
}

fun formatSeconds(
    value: Long,
    leadingZero: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // Keeps only the part below a full minute. For example, 125,000 % 60,000 = 5,000 ms, which is
    // 5 seconds.
    val second = value % MILLIS_PER_MINUTE / MILLIS_PER_SECOND
    return when {
        second <= 0 -> leadingZero + "0"
        second < 10 -> leadingZero + second
        second >= 59 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> second.toString()
    }
}

fun formatHourMinute(value: Long) = formatHours(value) + ":" + formatMinutes(value)

fun formatMinuteSecond(value: Long) = formatMinutes(value) + ":" + formatSeconds(value)

fun formatHourMinuteSecond(value: Long) =
    formatHours(value) + ":" + formatMinutes(value) + ":" + formatSeconds(value)

fun getWeekdayName(millis: Long, names: List<String> = RangeFormatter.weekdayNames): String {
    val cal = Calendar.getInstance()
    cal.time = Date(millis)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so names needs seven entries in that
    // order. The day is taken in the device's default time zone.
    return names[cal.get(Calendar.DAY_OF_WEEK) - 1]
}

fun formatDate(
    date: Date,
    format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String = DateFormat.format(format, date).toString()

fun currentTimeMillis() = System.currentTimeMillis()

fun formatMillis(
    millis: Long,
    format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
) = formatDate(Date(millis), format)
