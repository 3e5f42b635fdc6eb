/*
 * Robolectric tests that drive the app's real screens with the ad SDK in test mode. Each test
 * checks that a placement puts a view with the text AD in its container, or that the flow still
 * goes on when ATSDK.testNoFill is set. record installs an event logger that saves four fields of
 * each ad funnel event in events. texts collects the visible strings under a view. waitFor and
 * idle drain the main looper until an asynchronous load has settled. Every test starts with
 * consent given and all SDKs initialised, and fill is turned back on afterwards.
 */
package ads

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.ClientInfo
import app.ads.EventLogger
import app.ads.SdkSwitch
import cn.solroto.config.RemoteConfigManager
import cn.solroto.config.model.AppConfig
import com.anythink.core.api.ATSDK
import com.ixnovik.privacy.PrivacyHelper
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.ui.flash.FlashActivity
import com.obrato.common_app.ui.main.MainActivity
import com.quatatec.ad.R as AdR
import com.zennerel.force.R
import com.zennerel.force.ui.pwd.SettingPwdTipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    // (label = placement, value, ecpm, request id) of each ad funnel event
    private val events = mutableListOf<List<Any?>>()
    /**
     * The Robolectric application, which is also an AppConfig2; the tests call initAll on it and
     * read started activities through its shadow.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    // A later start: the consent was given, so the SDKs start with the app
    @Before
    fun consentGiven() {
        // Consent has to be recorded before initAll, so that initialisation starts the ad SDKs
        // instead of waiting.
        PrivacyHelper.setPrivacyRejected(false)
        (app as AppConfig2).initAll(true) {}
    }

    @After
    fun fill() {
        // Turns fill back on so that a test that turned it off does not leave later tests without
        // ads.
        ATSDK.testNoFill = false
    }

    @Test
    fun splashShowsItsAdThenTheStartGoesOnOnce() {
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        // Recording starts after setup, so the list holds the events from the splash load and the
        // steps after it.
        record()
        idle()
        assertTrue(texts(flash.findViewById(com.obrato.common_app.R.id.ad_container)).contains("AD"))
        // The splash must hand over to MainActivity exactly once, even after showing its ad.
        assertStartedMainOnce()
    }

    @Test
    fun splashWithoutFillGoesOnOnce() {
        ATSDK.testNoFill = true
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        // bounded: a splash that reloads without end never idles
        repeat(100) { if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() }
        // After at most 100 tasks the splash must already be finishing when it has no ad to show.
        assertTrue(flash.isFinishing)
        // Moves the main looper 10 seconds ahead so any delayed start has run before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertStartedMainOnce()
    }

    @Test
    fun eachTabAndTheMainScreenShowTheirBanner() {
        // The banner config is installed before MainActivity is created, so the tabs and the main
        // screen read it when they load.
        RemoteConfigManager.setConfig(AppConfig(bannerConfig = AppConfig.BannerConfig(100, 0)))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        for (tab in listOf("tab_home", "tab_tool", "tab_me")) {
            // The same broadcast TrackerManager.trackTab sends; the tab fragment is then looked up
            // by a tag equal to the tab name.
            MainActivity.sendLocalBroadcast(main, tab, null)
            waitFor { texts(main.supportFragmentManager.findFragmentByTag(tab)!!.requireView().findViewById(R.id.adContainer)).contains("AD") }
        }
        waitFor { texts(main.findViewById(com.obrato.common_app.R.id.adContainer)).contains("AD") }
    }

    @Test
    fun homeTileShowsTheRewardAdThenOpensTheFeature() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // The home fragment's view is added asynchronously, so the tile is waited for before it is
        // clicked.
        waitFor { main.findViewById<View>(R.id.clPasswordSet) != null }
        idle()
        record()
        // Clicking the tile must show the reward ad and then start SettingPwdTipActivity.
        main.findViewById<View>(R.id.clPasswordSet)!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == SettingPwdTipActivity::class.java.name }
        // The toast shown before the reward ad must carry this exact text.
        assertEquals("看个广告解锁功能吧！", ShadowToast.getTextOfLatestToast())
        // Some event for the reward placement carried a non-null ecpm (index 2), which a shown ad
        // reports.
        assertTrue(events.any { it[0] == app.getString(R.string.reward_ad_id) && it[2] != null })
    }

    @Test
    fun rewardChainWithoutFillStillOpensTheFeature() {
        ATSDK.testNoFill = true
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        waitFor { main.findViewById<View>(R.id.clPasswordSet) != null }
        record()
        main.findViewById<View>(R.id.clPasswordSet)!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == SettingPwdTipActivity::class.java.name }
        // Without fill, no recorded event has an ecpm, yet the feature screen still opens.
        assertTrue(events.none { it[2] != null })
    }

    @Test
    fun backShowsTheExitAdAndHomeAdFragmentShowsItsAd() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Back shows the exit dialog rather than finishing at once; the dialog's exit button is
        // what finishes the activity.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        waitFor { texts(dialog.findViewById(AdR.id.exitAdContainer)).contains("AD") }
        dialog.findViewById<View>(AdR.id.tvExit)!!.performClick()
        assertTrue(main.isFinishing)

        val other = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // A second activity is used because the first is finishing; the home ad fragment is put
        // into the content root under a placement name.
        ClientInfo.showHomeAdFragment(other, android.R.id.content, "home_placement")
        waitFor { texts(other.findViewById(AdR.id.flAd1)).contains("AD") }
    }

    @Test
    fun oneRequestReportsItsFunnelUnderOneId() {
        record()
        Robolectric.buildActivity(FlashActivity::class.java).setup()
        idle()
        // Splash events in order are request, loaded, shown and closed; their values are null, 0,
        // 0, 0, the shown one carries ecpm 0.0, and all four share one request id, so the set of
        // ids has size 1.
        val splash = events.filter { it[0] == app.getString(com.obrato.common_app.R.string.splash_ad_id) }
        // request, loaded, shown (with its ecpm), closed
        assertEquals(listOf(null, 0L, 0L, 0L), splash.map { it[1] })
        assertEquals(0.0, splash[2][2])
        assertEquals(1, splash.map { it[3] }.toSet().size)
    }

    private fun record() {
        // Of the logger's eight parameters, only label, value, ecpm and requestId are kept, in
        // that order, which is why the tests index 0 to 3.
        SdkSwitch.eventLogger = EventLogger { _, _, label, value, _, ecpm, _, requestId ->
            events += listOf(label, value, ecpm, requestId)
        }
    }

    private fun assertStartedMainOnce() {
        // nextStartedActivity removes the entry it returns, so a null second call proves
        // MainActivity was started only once.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Depth-first walk that collects the text of every TextView under v; a null or non-text leaf
     * adds nothing.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to 300 times, idling the looper and sleeping 10 ms between tries, so it waits about
     * 3 seconds plus the looper work. An exception inside the condition, such as a !! on a
     * fragment that is not there yet, counts as not met.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }
}
