/*
 * Checks that helper classes reach Android system services. ProcessUtils finds the process name
 * through the activity manager and caches it. The clipboard helper copies and clears text.
 * Creating a notification builder also registers its channel. KeyboardAdjuster reads the
 * navigation bar height from the window.
 */
package app

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.keyboard.ClipboardHelper
import app.keyboard.KeyboardAdjuster
import app.lifecycle.ProcessUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SystemServicesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // The app's own process is found among the running processes and is the main one.
    @Test
    fun processNameIsThePackageName() {
        // The cached name is cleared first, so the lookup runs instead of returning a leftover
        // value.
        ProcessUtils.processName = null
        assertEquals(app.packageName, ProcessUtils.getProcessNameFromActivityManager(app))
        assertTrue(ProcessUtils.isMainProcess(app))
        // After isMainProcess runs, the name is cached in processName.
        assertEquals(app.packageName, ProcessUtils.processName)
    }

    // The helpers reach their system services: clipboard, notification channels, window size.
    @Test
    fun helpersReachTheirSystemServices() {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ClipboardHelper.copyToClipboard(app, "code", "1234")
        assertEquals("1234", clipboard.primaryClip!!.getItemAt(0).text)
        ClipboardHelper.clear(app)
        // Clearing leaves an empty clip in place, not a missing clip, so the text read here is "".
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text)

        // build() is called only for the builder's side effect, which creates the "vault" channel
        // under the name "Vault".
        NotificationHelper.createBuilder(app, "vault", "Vault").setContentTitle("t").build()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Vault", nm.getNotificationChannel("vault").name)

        // Only a non-negative height is required, since the test window may have no navigation
        // bar.
        assertTrue(KeyboardAdjuster(View(app)).getNavigationBarHeight(app) >= 0)
    }
}
