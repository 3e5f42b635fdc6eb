/*
 * Tests the home screen's shortcut flow end to end. Fake apps are installed in the shadow package
 * manager; MainActivity's grid starts with a single add item; AppListActivity picks an app,
 * HomeAddAppDialog adds it, and shortcuts are launched, removed or found uninstalled. Other tests
 * cover the AppCache whitelist, a loading dialog that survives recreation, and the icon-alias
 * switch. Much of the work finishes off the main thread, so waitFor polls while draining the
 * looper, and the helpers find views and dialogs through nested fragment managers and the view
 * tree.
 */
package com.zennerel.force.ui.home

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.model.AppInfoEntity
import app.model.NoteRepository
import app.repository.AppCache
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.ui.main.MainActivity
import com.zennerel.force.ui.dialog.ChangeIconDialog
import com.zennerel.force.ui.dialog.ChangeIconSuccessDialog
import com.zennerel.force.ui.dialog.CommonDialog
import com.zennerel.force.ui.dialog.GuideDialog
import com.zennerel.force.ui.dialog.HomeAddAppDialog
import com.zennerel.force.ui.dialog.LoadingDialog
import com.zennerel.force.ui.home.adapter.AppListAdapter
import com.zennerel.force.ui.home.adapter.HomeAppAdapter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeShortcutsTest {
    /**
     * A getter, so the current test's application is read each time.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    // The consent given on the splash, which starts the SDKs before the main screen opens.
    @Before
    fun consent() = (app as AppConfig2).initAll(true) {}

    @Test
    fun twoInstalledAppsAreListedOneIsAddedLaunchedAndRemoved() {
        install("com.example.one", "One")
        install("com.example.two", "Two")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // The home grid is found by walking the decor view tree for the RecyclerView whose adapter
        // is HomeAppAdapter.
        val grid = waitFor { views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HomeAppAdapter } }
        val home = grid.adapter as HomeAppAdapter
        // A fresh install shows only the add item, and the guide dialog appears on first open.
        waitFor { home.data.size == 1 && home.data[0].isAdd }
        waitFor { all(main.supportFragmentManager).any { it is GuideDialog } }

        // Tapping the add item starts the picker for a result; its intent is used to build the
        // list screen.
        item(grid, 0).performClick()
        val pick = waitFor { shadowOf(main).nextStartedActivityForResult }
        val list = Robolectric.buildActivity(AppListActivity::class.java, pick.intent).setup().get()
        val apps = list.binding.recycleView.adapter as AppListAdapter
        waitFor { apps.data.map { it.appPackageName }.containsAll(listOf("com.example.one", "com.example.two")) }
        item(list.binding.recycleView, apps.data.indexOfFirst { it.appPackageName == "com.example.one" }).performClick()
        assertTrue(list.isFinishing)
        // The picker's result is handed back to main by hand, as the two controllers are not
        // linked.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        dialog<HomeAddAppDialog>(main.supportFragmentManager).binding.addClick.performClick()
        // The new shortcut takes index 0 and the add item moves to the end, giving two entries.
        waitFor { home.data.size == 2 }
        assertEquals("One", home.data[0].name)

        item(grid, 0).performClick()
        // The launch is recorded on the application's shadow, aimed at the installed package.
        assertEquals("com.example.one", waitFor { shadowOf(app).nextStartedActivity }.component!!.packageName)

        // A long press asks for confirmation; OK removes the shortcut and only the add item is
        // left.
        item(grid, 0).performLongClick()
        dialog<CommonDialog>(main.supportFragmentManager).binding.tvOk.performClick()
        waitFor { home.data.size == 1 && home.data[0].isAdd }
    }

    @Test
    fun tappingAnUninstalledShortcutSaysSoAndRemovesIt() {
        install("com.example.gone", "Gone")
        // The shortcut is stored before the screen opens, so the grid shows it and the add item.
        runBlocking { NoteRepository.insertEntry(AppInfoEntity(name = "Gone", packName = "com.example.gone", isAdd = false)) }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        val grid = waitFor { views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HomeAppAdapter } }
        waitFor { (grid.adapter as HomeAppAdapter).data.size == 2 }
        // The package is deleted after the grid has loaded, so the tap finds the app missing.
        shadowOf(app.packageManager).deletePackage("com.example.gone")

        item(grid, 0).performClick()
        waitFor { ShadowToast.showedToast("应用已被卸载无法打开") }
        // Besides the toast, the stored shortcut must be deleted.
        waitFor { runBlocking { NoteRepository.getAllEntries() }.isEmpty() }
    }

    @Test
    fun startHandsThePickBackAndTheWhitelistSavesAndRemovesByName() {
        install("com.example.three", "Three")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // The request code passed to start comes back on the recorded start, and choosing an app
        // finishes the list with RESULT_OK.
        AppListActivity.start(main, 7)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(7, pick.requestCode)
        val list = Robolectric.buildActivity(AppListActivity::class.java, pick.intent).setup().get()
        val apps = list.binding.recycleView.adapter as AppListAdapter
        waitFor { apps.data.any { it.appPackageName == "com.example.three" } }
        item(list.binding.recycleView, apps.data.indexOfFirst { it.appPackageName == "com.example.three" }).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)

        // The whitelist saves an entry, lists it back, and removes it given the loaded entity.
        runBlocking { AppCache.saveEntry(AppInfoEntity(name = "Three", packName = "com.example.three", isAdd = false)) }
        val saved = runBlocking { AppCache.loadFilteredEntries() }.single()
        assertEquals("com.example.three", saved.packName)
        runBlocking { AppCache.removeEntry(saved) }
        assertTrue(runBlocking { AppCache.loadFilteredEntries() }.isEmpty())
    }

    @Test
    fun aLoadingDialogRestoredByRecreationClosesWithTheNewLoad() {
        val controller = Robolectric.buildActivity(AppListActivity::class.java).setup()
        // First waits for the screen's own initial load dialog to close.
        waitFor { all(controller.get().supportFragmentManager).none { it is LoadingDialog } }
        // a load still running when the screen rotates
        LoadingDialog.show(controller.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // The loading dialog is restored with the fragments; the load started by the new instance
        // must close it.
        controller.recreate()
        waitFor { all(controller.get().supportFragmentManager).none { it is LoadingDialog } }
    }

    @Test
    fun choosingTheSecondIconLeavesOnlyItsAliasEnabled() {
        val activity = Robolectric.buildActivity(AppIconSettingActivity::class.java).setup().get()
        activity.binding.tvChange.performClick()
        val picker = dialog<ChangeIconDialog>(activity.supportFragmentManager)
        // Position 1 is the second icon; after confirming and the success dialog, one second of
        // looper time lets the alias change settle.
        item(picker.binding.recyclerView, 1).performClick()
        picker.binding.tvSure.performClick()
        dialog<ChangeIconSuccessDialog>(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val aliases = app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
            .filter { it.contains("IconAlias") }
        // Of the package's launcher activities, only the alias named IconAlias1 is expected to
        // remain enabled.
        assertEquals(listOf("com.zennerel.phase.IconAlias1"), aliases)
    }

    /**
     * Adds a package with a label and a Main activity carrying a MAIN/LAUNCHER filter, so launcher
     * queries and the picker find it.
     */
    private fun install(pkg: String, label: String) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        }
        shadowOf(app.packageManager).installPackage(info)
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    private fun item(grid: RecyclerView, position: Int): View {
        // Measure and layout make the RecyclerView create and bind its children, so the holder at
        // that position exists.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Takes the last fragment of type T whose view exists, searching nested managers, and waits
     * until one appears.
     */
    private inline fun <reified T : Fragment> dialog(fm: FragmentManager): T =
        waitFor { all(fm).filterIsInstance<T>().last { it.view != null } }

    /**
     * Depth first: each fragment, then everything under its child manager.
     */
    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * The root first, then every descendant in depth-first order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Tries up to 300 times, about 3 s: each pass drains the main looper, then evaluates; a throw,
     * null or false means not yet, and the 10 ms sleep gives background threads time to work.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching(value).getOrNull()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        fail("condition not met")
        // fail always throws; the throw only gives the function a result type, since fail returns
        // nothing.
        throw AssertionError()
    }
}
