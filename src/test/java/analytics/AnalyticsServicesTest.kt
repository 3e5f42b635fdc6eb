package analytics

import analytics.event.PrefsHelper
import android.app.Activity
import android.app.Application
import android.os.Looper
import app.db.entries.TrackEventStore
import cn.solroto.config.RemoteConfigManager
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.SdkConfig
import sdk.SdkRuntime
import server.AnalyticsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsServicesTest {

    companion object {
        // The server stand-in's config with a splash count of 7 and uploads every second
        private val configFile = Files.createTempFile("config", ".json").also {
            val all = JsonParser.parseString(File("stubs/server/config.json").readText()).asJsonObject
            val config = all.getAsJsonObject("app_config")
            config.getAsJsonObject("splash_config").addProperty("count", 7)
            config.getAsJsonObject("track_event").addProperty("interval", 1)
            Files.writeString(it, all.toString())
        }
        private var server = AnalyticsServer(0, configFile)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun queued() = runBlocking(Dispatchers.IO) { TrackEventStore.loadEvents(100) }

    // As Analytics.init and Analytics.start do after the privacy consent, against the server stand-in
    @Before
    fun startServices() {
        SdkRuntime.baseUrl = "http://127.0.0.1:${server.port()}/"
        SdkRuntime.init(SdkConfig("30005", "key", "test", false), RuntimeEnvironment.getApplication())
        MainScope().launch { SdkRuntime.start(Activity::class.java) }
        waitFor { PrefsHelper.getStoredAvatarUrl().isNotEmpty() }
    }

    @Test
    fun registrationStoresTheUdidTheServerGave() {
        assertEquals(server.devices().last(), PrefsHelper.getStoredAvatarUrl())
    }

    @Test
    fun eventReachesTheServerAndLeavesTheQueue() {
        reportEvent("my_page")
        waitFor { server.events().any { "my_page" in it.toString() } }
        waitFor { queued().none { it.optLabel == "my_page" } }
    }

    @Test
    fun failedUploadKeepsTheEventQueued() {
        val port = server.port()
        server.stop()
        reportEvent("offline_page")
        Thread.sleep(3000)
        assertTrue(queued().any { it.optLabel == "offline_page" })
        server = AnalyticsServer(port, configFile)
        waitFor { server.events().any { "offline_page" in it.toString() } }
    }

    @Test
    fun configIsFetchedCachedAndRead() {
        waitFor { RemoteConfigManager.loadCachedConfig()?.splashConfig?.count == 7 }
        assertEquals(7, RemoteConfigManager.getSplashConfig().count)
    }
}
