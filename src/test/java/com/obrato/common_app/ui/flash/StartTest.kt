/*
 * Runs the launcher flow from start. The launcher activity is resolved from the manifest, its
 * consent dialogs are answered, and the main screen and its tabs follow. Agreement carries over to
 * a later start, so the dialog is skipped. Refusing twice ends the flow. The screens change
 * through posted work, so every step waits with waitFor, which idles the main looper and polls
 * until a result appears.
 */
package com.obrato.common_app.ui.flash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.SecondDialogFragment
import com.obrato.common_app.ui.main.MainActivity
import com.obrato.tabbar.TabBar
import com.zennerel.force.ui.home.HomeFragment
import com.zennerel.force.ui.my.MeFragment
import com.zennerel.force.ui.note.NoteFragment
import com.zennerel.phase.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication() as MyApp

    @Test
    fun firstStartAgreedShowsTheMainScreenWithThreeTabs() {
        val flash = launch()
        first(flash).binding.yes.performClick()
        val main = openMain(flash)
        val tabBar = main.findViewById<TabBar>(com.obrato.common_app.R.id.tabBar)
        // The tab bar's adapter holds exactly three tabs.
        assertEquals(3, tabBar.adapter!!.itemCount)
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
        // Clicking the tab view at position 1 switches to the note page, and position 2 switches
        // to the me page.
        tabBar.layoutManager!!.findViewByPosition(1)!!.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is NoteFragment && it.isVisible } }
        tabBar.layoutManager!!.findViewByPosition(2)!!.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is MeFragment && it.isVisible } }
        // The "tab_home" local broadcast brings the home page back.
        MainActivity.sendLocalBroadcast(main, "tab_home", null)
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
    }

    @Test
    fun refusingTwiceFinishes() {
        val flash = launch()
        first(flash).binding.no.performClick()
        // Refusing the first dialog brings up the second, which is polled for until it is added.
        val second = waitFor { flash.supportFragmentManager.fragments.filterIsInstance<SecondDialogFragment>().firstOrNull() }
        second.binding.no.performClick()
        idle()
        assertTrue(flash.isFinishing)
    }

    @Test
    fun aSecondStartSkipsTheDialog() {
        // Agreeing in the first launch is what makes the second launch skip the dialog.
        first(launch()).binding.yes.performClick()
        val again = launch()
        assertNull(again.supportFragmentManager.fragments.firstOrNull { it is FirstDialogFragment })
        openMain(again)
    }

    // The launcher entry of the manifest, resolved as the home screen would
    private fun launch(): FragmentActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // targetActivity is used when the launcher entry is an alias, so the real activity class
        // gets built.
        val cls = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get() as FragmentActivity
    }

    private fun first(activity: FragmentActivity): FirstDialogFragment =
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<FirstDialogFragment>().firstOrNull() }

    private fun openMain(flash: Activity): MainActivity {
        // The flash screen starts MainActivity on its own after consent, so its started intent is
        // polled for.
        val next = waitFor { shadowOf(flash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)

    /**
     * Each round idles 100 ms of looper time and sleeps 20 ms of real time, for 200 rounds at
     * most. Null and false results retry, and a Boolean block returns only on true. The loop's
     * return leaves waitFor directly because repeat is inline. If nothing arrives, an
     * AssertionError is thrown.
     */
    private fun <T> waitFor(block: () -> T?): T {
        repeat(200) {
            idle()
            block()?.takeIf { it != false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
