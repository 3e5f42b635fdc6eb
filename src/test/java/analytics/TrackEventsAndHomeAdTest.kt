/*
 * Checks three paths of the analytics and ad code: an event's Java serialization round trip, a
 * value event reaching the local event store, and a home ad fragment's refresh stopping once the
 * fragment is removed. Before each test, the privacy flag is cleared and then the app
 * initialisation runs with consent. So the SDK setup has already run when each test body starts,
 * and the value test's event can be written to the store.
 */
package analytics

import analytics.event.trackValueEventC
import android.content.Intent
import android.os.Looper
import app.ads.ClientInfo
import app.db.entries.TrackEventStore
import cn.solroto.api.model.TrackEventParam
import com.ixnovik.privacy.PrivacyHelper
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.ui.main.MainActivity
import com.quatatec.ad.widget.HomeAdFragment
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackEventsAndHomeAdTest {

    // A later start: the consent was given, so the SDKs start with the app
    @Before
    fun consentGiven() {
        // The rejection flag is set before initAll, so initAll starts with consent already
        // recorded.
        PrivacyHelper.setPrivacyRejected(false)
        (RuntimeEnvironment.getApplication() as AppConfig2).initAll(true) {}
    }

    // An event with its extra goes through Java serialization, as a bundle or a cache does
    @Test
    fun eventSerializesWithItsExtra() {
        val event = TrackEventParam.ad("show", "test_ad", ecpm = 1.5)
        // The event is written into memory only, so the round trip below needs no file or bundle.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(event) }.toByteArray()
        // This passes only if TrackEventParam's equality also covers the ecpm extra and that extra
        // is written and read back.
        assertEquals(event, ObjectInputStream(bytes.inputStream()).readObject())
    }

    // trackValueEventC queues its event with the value given, like its sibling value functions
    @Test
    fun valueEventKeepsItsValue() {
        trackValueEventC("value_event", 5L)
        var values = emptyList<Long?>()
        // The event is queued asynchronously, so the store is polled: at most 200 rounds of 50 ms,
        // about 10 seconds. Once a matching event is found, the list is neither slept on nor
        // reloaded.
        repeat(200) {
            if (values.isEmpty()) Thread.sleep(50)
            if (values.isEmpty()) values = runBlocking(Dispatchers.IO) { TrackEventStore.loadEvents(Int.MAX_VALUE) }
                .filter { it.optLabel == "value_event" }.map { it.optValue }
        }
        // A single entry holding 5 shows both that the value was kept and that the event was
        // stored exactly once.
        assertEquals(listOf(5L), values)
    }

    // A removed home ad fragment leaves no refresh reposting itself on the main looper
    @Test
    fun removedHomeAdFragmentStopsRefreshing() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        ClientInfo.showHomeAdFragment(main, android.R.id.content, "home_placement")
        // Idling runs the posted fragment transaction, so HomeAdFragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.fragments.first { it is HomeAdFragment }
        main.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Looper time advances by 70 seconds, so any refresh that was still posted would run and
        // post itself again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))
        // The shadow looper reports Duration.ZERO when no task is queued, so this means nothing
        // was left scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
