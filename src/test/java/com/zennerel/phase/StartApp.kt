/*
 * Resolves the launcher activity through the package manager and builds it with the launcher
 * intent. It then accepts the consent dialog and follows each started intent, building the next
 * activity from it until no more are started. Visible texts are printed at every step. On the
 * final screen it taps each TabBar tab, returns to the first, and renders the decor view to a
 * bitmap. waitFor advances the looper clock, so delayed navigation and tab loading get time to
 * run.
 */
package com.zennerel.phase

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.obrato.tabbar.TabBar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the app from its manifest as a
 * new user would, agrees to the consent, prints each screen's visible texts, taps each tab and
 * writes target/start-screen.png of the last screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // targetActivity is set when the launcher entry is an activity-alias, so the real activity
        // class is loaded.
        val cls = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        var activity = Robolectric.buildActivity(cls, intent).setup().get() as FragmentActivity
        print(activity)
        val consent = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<FirstDialogFragment>().firstOrNull() }!!
        print(activity, consent)
        consent.binding.yes.performClick()
        while (true) {
            // The loop ends when nothing is started within the wait; the last built screen is the
            // one whose tabs are tapped.
            val next = waitFor { shadowOf(activity).nextStartedActivity } ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get() as FragmentActivity
            print(activity)
        }
        val tabBar = activity.findViewById<TabBar>(com.obrato.common_app.R.id.tabBar)
        // Starts at 1 because tab 0 is already shown; a missing TabBar gives zero iterations.
        for (i in 1 until (tabBar?.adapter?.itemCount ?: 0)) {
            tabBar.layoutManager!!.findViewByPosition(i)!!.performClick()
            // A block that never answers runs the full wait, giving the tab switch about 5 s of
            // looper time.
            waitFor<Unit> { null }
            print(activity)
        }
        tabBar?.layoutManager?.findViewByPosition(0)?.performClick()
        waitFor<Unit> { null }
        print(activity)
        val root = activity.window.decorView
        // NATIVE graphics mode makes draw produce real pixels at the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Resolved against the working directory; mkdirs creates target when it is absent.
        val file = File(System.getProperty("user.dir"), "target/start-screen.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }

    private fun print(activity: Activity, dialog: DialogFragment? = null) {
        println("== ${activity.javaClass.simpleName}${dialog?.let { " / " + it.javaClass.simpleName } ?: ""} ==")
        val texts = mutableListOf<String>()
        // For a dialog only its own view is walked, otherwise the whole window.
        collect(dialog?.requireView() ?: activity.window.decorView, texts)
        texts.forEach { println("  $it") }
    }

    private fun collect(view: View, out: MutableList<String>) {
        // isShown is false for hidden views and anything under a hidden parent, so only visible
        // texts are collected.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    // Runs the main looper for up to 5 s until block answers
    private fun <T> waitFor(block: () -> T?): T? {
        // Each round advances the looper clock by 100 ms, runs what became due and sleeps 20 ms so
        // background threads progress; after 50 rounds the result is null.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            block()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
