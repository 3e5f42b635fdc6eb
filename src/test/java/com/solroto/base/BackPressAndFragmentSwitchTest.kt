/*
 * Tests that the base dialog and bottom sheet send one back press to their back hooks exactly
 * once, and stay open when the hook returns true. It also checks that FragmentSwitcher can show a
 * tag again after removing that tag. BackDialog and BackSheet return layout id 0 and build a plain
 * FrameLayout in createContentView, so no layout resource is needed, and they count how often
 * their hook runs.
 */
package com.solroto.base

import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.fragment.FragmentSwitcher
import com.solroto.base.base.BaseBottomDialogFragment
import com.solroto.base.base.BaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackPressAndFragmentSwitchTest {
    /**
     * Returning true from handleBackKey consumes the press, so the dialog is expected to stay
     * open.
     */
    class BackDialog : BaseDialogFragment() {
        var backs = 0
        override fun getLayoutId() = 0
        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(requireContext())
        override fun handleBackKey(): Boolean { backs++; return true }
    }
    /**
     * The bottom sheet uses the hook onBackKeyPressed instead, with the same counting and
     * consuming.
     */
    class BackSheet : BaseBottomDialogFragment() {
        var backs = 0
        override fun getLayoutId() = 0
        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(requireContext())
        override fun onBackKeyPressed(): Boolean { backs++; return true }
    }

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun oneBackPressRunsTheDialogsBackHandlerOnce() {
        val screen = activity()
        val dialog = BackDialog().apply { show(screen.supportFragmentManager, "d") }
        val sheet = BackSheet().apply { show(screen.supportFragmentManager, "s") }
        shadowOf(Looper.getMainLooper()).idle()
        // Both DOWN and UP are sent for each dialog; a handler that ran on both events would count
        // 2 and fail the check below.
        for (d in listOf(dialog.dialog!!, sheet.dialog!!)) {
            d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            assertTrue(d.isShowing)
        }
        assertEquals(listOf(1, 1), listOf(dialog.backs, sheet.backs))
    }

    @Test
    fun aRemovedShownFragmentIsShownAgain() {
        val manager = activity().supportFragmentManager
        // The factory makes a plain Fragment for any tag, and fragments go into the activity's
        // content container.
        val switcher = FragmentSwitcher(manager, android.R.id.content) { Fragment() }
        switcher.show("a", listOf("a"))
        // Transactions are committed asynchronously, so each step is executed before the next one,
        // and the final lookup sees the committed state.
        manager.executePendingTransactions()
        switcher.remove("a")
        manager.executePendingTransactions()
        switcher.show("a", listOf("a"))
        manager.executePendingTransactions()
        assertNotNull(manager.findFragmentByTag("a"))
    }
}
