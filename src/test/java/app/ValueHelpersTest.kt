/*
 * Tests small value helpers. Text-field extensions cover weight limits, line separators, activity
 * lookup and minimum-duration runs. Time constants and formatters split, parse and join times.
 * Pools.SynchronizedPool is checked for release and acquire order, and Optional for its mapping
 * and typed reads. Each test builds its own objects, so no state passes between tests.
 */
package app

import android.app.Activity
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView
import app.textinput.appendLineSeparator
import app.textinput.findActivity
import app.textinput.limitTextWeight
import app.textinput.runWithMinimumDuration
import app.util.MILLIS_PER_DAY
import app.util.MILLIS_PER_HOUR
import app.util.MILLIS_PER_MINUTE
import app.util.MILLIS_PER_SECOND
import app.util.RangeFormatter
import app.util.formatHours
import app.util.formatMinutes
import app.util.formatSeconds
import app.util.getWeekdayName
import app.util.parseTime
import kotlinx.coroutines.runBlocking
import optional.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pool.Pools

@RunWith(RobolectricTestRunner::class)
class ValueHelpersTest {

    // On a screen's views: input is cut to its weight limit (CJK weighs more), lines get the system's
    // separator, a wrapped context finds its activity, and a timed block waits out its minimum.
    @Test
    fun textHelpersOnAScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The limit is 4 and CJK characters weigh 2. For "ab中文", the weights are 1 + 1 + 2 + 2 =
        // 6, so text is cut after "ab中", whose weight is exactly 4.
        val edit = EditText(activity).apply { limitTextWeight(4, 2) }
        edit.setText("ab中文")
        assertEquals("ab中", edit.text.toString())
        val view = TextView(activity).apply { text = "a"; appendLineSeparator() }
        assertEquals("a" + System.lineSeparator(), view.text.toString())
        // The lookup unwraps ContextThemeWrapper to reach the underlying activity.
        assertSame(activity, ContextThemeWrapper(activity, 0).findActivity())
        val start = System.currentTimeMillis()
        // The block's result 7 is returned, but only after at least 50 ms have passed.
        assertEquals(7, runBlocking { runWithMinimumDuration(50) { 7 } })
        assertTrue(System.currentTimeMillis() - start >= 50)
    }

    // Durations split into padded hours, minutes and seconds; a date parses and formats in one
    // pattern (bad text gives the default); a range joins two dates; a weekday is read from the names.
    @Test
    fun timeAndRangeFormatting() {
        // 3 h 17 min 5 s, built from the shared millisecond constants.
        val time = 3 * MILLIS_PER_HOUR + 17 * MILLIS_PER_MINUTE + 5 * MILLIS_PER_SECOND
        // Each formatter takes only its own part of the total, and the "0" argument pads each part
        // to two digits, giving 03, 17 and 05.
        assertEquals("03:17:05", formatHours(time, "0") + ":" + formatMinutes(time, "0") + ":" + formatSeconds(time, "0"))
        val day = parseTime("2024-03-05", "yyyy-MM-dd")
        // Text that does not match the pattern returns the given default, -1, instead of throwing.
        assertEquals(-1L, parseTime("no date", "yyyy-MM-dd", -1L))
        // Adding MILLIS_PER_DAY moves one calendar day on. The two dates are joined with the
        // separator given.
        assertEquals("2024-03-05 ~ 2024-03-06", RangeFormatter.formatRange(day, day + MILLIS_PER_DAY, "yyyy-MM-dd", " ~ "))
        // The name is picked by weekday from a Sunday-first list, and the parsed day falls on the
        // third entry.
        assertEquals("Tue", getWeekdayName(day, listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")))
    }

    // A pool holds each object once and hands them back oldest first, then none.
    @Test
    fun poolHoldsEachObjectOnce() {
        val pool = Pools.SynchronizedPool<StringBuilder>()
        val a = StringBuilder()
        val b = StringBuilder()
        assertTrue(pool.release(a))
        // Releasing an object that is already pooled returns false and does not add it twice.
        assertFalse(pool.release(a))
        assertTrue(pool.release(b))
        // Objects come back in the order they were released: a first, then b, then null once the
        // pool is empty.
        assertSame(a, pool.acquire())
        assertSame(b, pool.acquire())
        assertNull(pool.acquire())
    }

    // Optional maps only a present value and reads a number only of its own type.
    @Test
    fun optionalMapsOnlyPresentValues() {
        // "abc" maps to its length 3, and asInt reads that Int.
        assertEquals(3, Optional.of("abc").map { it.length }.asInt())
        assertFalse(Optional.ofNullable<String>(null).map { it.length }.isPresent)
        assertEquals("x", Optional.empty<String>().orElse("x"))
        // An Int held by Optional is not read by asLong, which gives 0 instead.
        assertEquals(0L, Optional.of(3).asLong())
        var seen: String? = null
        Optional.of("v").ifPresent { seen = it }
        assertEquals("v", seen)
    }
}
