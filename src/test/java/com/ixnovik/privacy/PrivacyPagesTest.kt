/*
 * Tests the privacy screens as started from a plain host activity. The policy page loads its URL
 * and walks back through its history before finishing. The settings screen keeps its push switch
 * across restarts, and a long press shows the channel row. Each screen is built from the intent
 * the host recorded, so the open call must come first.
 */
package com.ixnovik.privacy

import android.app.Activity
import android.view.View
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.obrato.common_app.AppConfig2
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.obrato.widget.SettingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.StringDecoder

@RunWith(RobolectricTestRunner::class)
class PrivacyPagesTest {

    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The app initialises with consent before each test, so the privacy screens start in their
     * consented state.
     */
    @Before
    fun consentGiven() = AppConfig2.app.initAll(true) {}

    /**
     * This takes the host's next started intent, which consumes it, so each call needs a new open
     * call first.
     */
    private fun settingsScreen() =
        Robolectric.buildActivity(PrivacySettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup()

    @Test
    fun webPageLoadsItsUrlAndGoesBackThroughItsHistoryBeforeFinishing() {
        PrivacyHelper.openPrivacyPolicy(host)
        val page = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val web = shadowOf(page.webView)
        // The expected URL comes from the same decoder call used here, so the page must load
        // exactly that string.
        assertEquals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), web.lastLoadedUrl)
        web.pushEntryToHistory("a")
        web.pushEntryToHistory("b")

        // With two history entries, the first back press goes back once and the page stays open.
        page.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(page.isFinishing)
        // With no history left to go back through, the next back press finishes the page.
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun pushSwitchIsStoredAcrossRestarts() {
        PrivacyHelper.openPrivacySettings(host)
        // Peeking leaves the intent queued for settingsScreen while keeping a copy to start the
        // screen again later.
        val intent = shadowOf(host).peekNextStartedActivity()
        val first = settingsScreen()
        val push = first.get().findViewById<SettingItem>(R.id.itemPush).switch
        assertFalse(push.isChecked)
        push.performClick()
        // The first screen is fully destroyed, so the new one below can only learn the switch
        // state from stored data.
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(PrivacySettingsActivity::class.java, intent).setup().get()
        assertTrue(again.findViewById<SettingItem>(R.id.itemPush).switch.isChecked)
    }

    /**
     * The channel row starts hidden, and a long press on the version row shows it.
     */
    @Test
    fun longPressOnTheVersionShowsTheChannel() {
        PrivacyHelper.openPrivacySettings(host)
        val screen = settingsScreen().get()
        val channel = screen.findViewById<SettingItem>(R.id.itemChannel)
        assertEquals(View.GONE, channel.visibility)
        screen.findViewById<SettingItem>(R.id.itemVersion).performLongClick()
        assertEquals(View.VISIBLE, channel.visibility)
    }
}
