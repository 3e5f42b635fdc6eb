/*
 * Checks the private diary flow through MainActivity and the shared AppCache store. It covers
 * writing from Home's tile and from the diary tab, refusing an empty title, editing with a date
 * update, and deleting after confirmation. It also checks that a save survives activity recreation
 * and that notes persist across a fresh Room open. UI tests empty AppCache first so counts start
 * at zero. Views are found by walking the decor view, and dialogs by searching child fragment
 * managers recursively, because the list and the edit dialog live in nested fragments. waitFor
 * idles the main looper between polls since saves and list refreshes arrive asynchronously.
 */
package com.zennerel.force.ui.note

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.model.NoteBean
import app.repository.AppCache
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.ui.main.MainActivity
import com.zennerel.force.R
import com.zennerel.force.db.NoteDatabase
import com.zennerel.force.ui.dialog.CommonDialog
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoteDiaryTest {

    // The consent given on the splash, which starts the SDKs before the main screen opens.
    @Before
    fun consent() = (RuntimeEnvironment.getApplication() as AppConfig2).initAll(true) {}

    @Test
    fun writeFromHomeAndDiaryTabThenEditAndDelete() {
        // Removes every stored record so the empty state and the later counts of 1 and 2 hold.
        runBlocking { AppCache.loadRecords().forEach { AppCache.deleteRecord(it) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        val root = activity.window.decorView

        // A new user's diary tab shows the empty state.
        tab(root, "私密日记").performClick()
        // isShown needs the view and all its ancestors visible, so this also confirms the diary
        // tab is the one displayed.
        waitFor { list(root)!!.isShown && root.findViewById<View>(R.id.emptyLl)!!.isShown }

        // Home's diary tile: save lands on the diary tab.
        tab(root, "首页").performClick()
        waitFor { root.findViewById<View>(R.id.rlRiji)!!.isShown }
        root.findViewById<View>(R.id.rlRiji)!!.performClick()
        // save itself waits for NoteEditDialog, so the tile click only has to open it.
        save(activity.supportFragmentManager, "首页日记", "来自首页")
        // Saving from Home must switch to the diary tab, seen as the list becoming shown with one
        // item.
        waitFor { list(root)!!.adapter!!.itemCount == 1 && list(root)!!.isShown }
        assertFalse(root.findViewById<View>(R.id.emptyLl)!!.isShown)

        // The diary tab's own button; an empty title is refused.
        root.findViewById<View>(R.id.tvWriteDiary)!!.performClick()
        save(activity.supportFragmentManager, "", "没有标题")
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        Thread.sleep(600)
        save(activity.supportFragmentManager, "第二篇", "正文二")
        waitFor { list(root)!!.adapter!!.itemCount == 2 }

        // Edit the first note: its texts and date change.
        val written = runBlocking { AppCache.loadRecords() }.single { it.title == "首页日记" }.date
        // Icons are looked up inside the row whose titleTv matches, so the order of rows does not
        // matter.
        row(root, "首页日记").findViewById<View>(R.id.editIv)!!.performClick()
        waitFor { dialog(activity.supportFragmentManager) != null }
        // The dialog opened for editing must be prefilled with the note's current title.
        assertEquals("首页日记", dialog(activity.supportFragmentManager)!!.binding.titleInput.getInputText())
        save(activity.supportFragmentManager, "改过的", "改过的正文")
        waitFor { texts(list(root)!!).contains("改过的") }
        assertTrue(runBlocking { AppCache.loadRecords() }.single { it.title == "改过的" }.date.after(written))

        // Delete the second through CommonDialog.
        row(root, "第二篇").findViewById<View>(R.id.deleteIv)!!.performClick()
        // Idles so the CommonDialog is added before confirm looks it up with single(), which fails
        // on zero or several matches.
        shadowOf(Looper.getMainLooper()).idle()
        confirm(activity.supportFragmentManager)
        waitFor { list(root)!!.adapter!!.itemCount == 1 }
        assertEquals(listOf("改过的"), runBlocking { AppCache.loadRecords() }.map { it.title })
    }

    @Test
    fun aDialogRestoredByRecreationStillSaves() {
        runBlocking { AppCache.loadRecords().forEach { AppCache.deleteRecord(it) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        val root = controller.get().window.decorView
        tab(root, "私密日记").performClick()
        waitFor { root.findViewById<View>(R.id.tvWriteDiary)!!.isShown }
        root.findViewById<View>(R.id.tvWriteDiary)!!.performClick()
        waitFor { dialog(controller.get().supportFragmentManager) != null }
        // recreate rebuilds the activity and its fragments, so the restored NoteEditDialog is
        // found through the new activity's manager and its save must still reach the store.
        controller.recreate()
        save(controller.get().supportFragmentManager, "转屏后", "正文")
        waitFor { runBlocking { AppCache.loadRecords() }.map { it.title } == listOf("转屏后") }
        // The restored dialog must close once its save succeeds.
        waitFor { dialog(controller.get().supportFragmentManager) == null }
    }

    @Test
    fun notesSurviveANewDatabaseOpen() {
        val context = RuntimeEnvironment.getApplication()
        // A fixed timestamp lets the read-back bean be compared with equals.
        val date = Date(1_700_000_000_000L)
        // Opening the same named database twice, closing the first before the second opens, shows
        // the note was persisted rather than held by one instance.
        val first = Room.databaseBuilder(context, NoteDatabase::class.java, "survive_db")
            .allowMainThreadQueries().build()
        first.getNoteDao().insert(NoteBean(title = "t", content = "c", date = date))
        first.close()
        val second = Room.databaseBuilder(context, NoteDatabase::class.java, "survive_db")
            .allowMainThreadQueries().build()
        val notes = second.getNoteDao().getAllNotes()
        second.close()
        assertEquals(1, notes.size)
        // The id Room generated on insert is copied into the expected bean, so the comparison
        // checks the other fields.
        assertEquals(NoteBean(id = notes[0].id, title = "t", content = "c", date = date), notes[0])
        assertTrue(notes[0].id > 0)
    }

    /**
     * Fills both inputs of the open edit dialog and taps save; idling afterwards runs posted work
     * so toasts and list updates can be checked.
     */
    private fun save(fm: FragmentManager, title: String, content: String) {
        waitFor { dialog(fm) != null }
        val binding = dialog(fm)!!.binding
        binding.titleInput.setInputText(title)
        binding.contentInput.setInputText(content)
        binding.saveTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirm(fm: FragmentManager) {
        // single() fails unless exactly one CommonDialog is present anywhere in the fragment tree.
        all(fm).filterIsInstance<CommonDialog>().single().binding.tvOk.performClick()
    }

    private fun dialog(fm: FragmentManager) =
        all(fm).filterIsInstance<NoteEditDialog>().firstOrNull { it.isAdded && it.view != null }

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * The diary list is the RecyclerView whose adapter is NoteAdapter; null while the diary tab
     * has not created it.
     */
    private fun list(root: View) = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is NoteAdapter }

    private fun row(root: View, title: String): View {
        val rv = list(root)!!
        // Laying out the list creates its rows as children; only attached rows are searched.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleTv)!!.text.toString() == title }
    }

    private fun tab(root: View, title: String): View {
        // The tab bar comes last; Home's diary tile has the same label.
        var v: View = views(root).filterIsInstance<TextView>().last { it.text.toString() == title }
        // Climbs from the label to the nearest ancestor with a click listener, which is the
        // clickable tab item.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /**
     * Titles come from the adapter's data, so rows that are not laid out still count.
     */
    private fun texts(rv: RecyclerView) = (rv.adapter as NoteAdapter).data.map { it.title }

    /**
     * Every view under v, including v, in depth-first preorder.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * About 3 s of polling: 300 rounds of idling plus a 10 ms sleep. Exceptions from the
     * condition, such as a missing view, count as not met.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }
}
