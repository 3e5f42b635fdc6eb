/*
 * Checks the statistics helper's call order: preInitialize with application, key and channel, then
 * initSdk, then events. trackEvent is verified through the line the SDK logs under its tag, and
 * the suspend fetchOaid is run with runBlocking.
 */
package com.obrato.statistics

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UmengStatsHelperTest {

    // Set up, then an event whose values go as text; the OAID is empty where no SDK answers one.
    @Test
    fun eventsAreSentAndTheOaidIsEmptyWhereUnsupported() {
        UmengStatsHelper.preInitialize(RuntimeEnvironment.getApplication(), "key", "official")
        UmengStatsHelper.initSdk(true)
        UmengStatsHelper.trackEvent("open", mapOf("count" to 3, "from" to null))
        // The logged map text shows a null value written as "null" rather than dropped.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg == "event open {count=3, from=null}" })
        assertEquals("", runBlocking { UmengStatsHelper.fetchOaid() })
    }
}
