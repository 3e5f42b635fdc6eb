/*
 * Robolectric tests that start the app's analytics services against a local AnalyticsServer using
 * an edited copy of its config. The companion builds that config once and shares one server across
 * tests; one test replaces it. startServices points the SDK at the server, gives consent,
 * initialises the app, waits for registration and empties the event queue. The tests then check
 * the udid, event upload and removal from the queue, that events stay queued while the server is
 * down, and that the config is cached.
 */
package analytics

import analytics.event.PrefsHelper
import android.os.Looper
import app.db.entries.TrackEventStore
import cn.solroto.config.RemoteConfigManager
import com.google.gson.JsonParser
import com.ixnovik.privacy.PrivacyHelper
import com.obrato.common_app.AppConfig2
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.SdkRuntime
import server.AnalyticsServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsServicesTest {

    companion object {
        // The server stand-in's config with a splash count of 7 and uploads every second
        private val configFile = Files.createTempFile("config", ".json").also {
            // The path is relative to the working directory, so the tests must run from the
            // directory that contains stubs.
            val all = JsonParser.parseString(File("stubs/server/config.json").readText()).asJsonObject
            val config = all.getAsJsonObject("app_config")
            config.getAsJsonObject("splash_config").addProperty("count", 7)
            config.getAsJsonObject("track_event").addProperty("interval", 1)
            Files.writeString(it, all.toString())
        }
        /**
         * A var because failedUploadKeepsTheEventQueued stops this server and puts a new one on
         * the same port.
         */
        private var server = AnalyticsServer(0, configFile)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Allows 20 seconds, idling the main looper on every pass so posted callbacks run; the
        // assertion fails the test once the time is up.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    // the whole queue: events of earlier starts without a server may be queued before ours
    private fun queued() = runBlocking(Dispatchers.IO) { TrackEventStore.loadEvents(Int.MAX_VALUE) }

    // The app's start as the splash runs it after the privacy consent, against the server stand-in
    @Before
    fun startServices() {
        // Set before initAll so registration, uploads and the config fetch all go to the local
        // server.
        SdkRuntime.baseUrl = "http://127.0.0.1:${server.port()}/"
        PrivacyHelper.setPrivacyRejected(false)
        (RuntimeEnvironment.getApplication() as AppConfig2).initAll(true) {}
        // Registration is asynchronous; a stored udid shows it has finished before any test runs.
        waitFor { PrefsHelper.getStoredUdid().isNotEmpty() }
        // events that earlier test classes queued without a server would hold ours back
        runBlocking(Dispatchers.IO) { TrackEventStore.deleteAll(TrackEventStore.loadEvents(Int.MAX_VALUE)) }
    }

    @Test
    fun registrationStoresTheUdidTheServerGave() {
        // last() is used because every start in the class registers again, and the stored udid
        // comes from the most recent one.
        assertEquals(server.devices().last(), PrefsHelper.getStoredUdid())
    }

    @Test
    fun eventReachesTheServerAndLeavesTheQueue() {
        reportEvent("my_page")
        waitFor { server.events().any { "my_page" in it.toString() } }
        // Both sides are checked: the server received the event, and a successful upload removed
        // it from the local queue.
        waitFor { queued().none { it.optLabel == "my_page" } }
    }

    @Test
    fun failedUploadKeepsTheEventQueued() {
        // The port is kept so the new server listens at the address baseUrl already points to.
        val port = server.port()
        server.stop()
        reportEvent("offline_page")
        // Three seconds covers several one-second upload cycles, all of which fail while the
        // server is stopped.
        Thread.sleep(3000)
        assertTrue(queued().any { it.optLabel == "offline_page" })
        // A later cycle reaches the new server and uploads the event that stayed queued.
        server = AnalyticsServer(port, configFile)
        waitFor { server.events().any { "offline_page" in it.toString() } }
    }

    @Test
    fun configIsFetchedCachedAndRead() {
        // Waits until the cached config shows the edited count of 7, then checks that
        // getSplashConfig returns the same value.
        waitFor { RemoteConfigManager.loadCachedConfig()?.splashConfig?.count == 7 }
        assertEquals(7, RemoteConfigManager.getSplashConfig().count)
    }
}
