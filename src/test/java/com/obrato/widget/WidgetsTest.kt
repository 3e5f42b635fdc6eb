/*
 * Tests shared widgets under Robolectric: slider dragging and its XML attributes, the emoji views
 * and panel, grid spacing, the falling-sprite effect with its sound, the permission dialog and the
 * centre toast. Host implements PermissionUsageDialog.ResultListener and records every choice in
 * results, so the dialog's answer can be checked on the activity that showed it. attrs() builds an
 * AttributeSet from styleable entries, so custom attributes reach a constructor without a layout
 * file, and add() lays each view out inside a fixed frame.
 */
package com.obrato.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.Entry
import com.obrato.widget.decoration.GridDecoration
import com.obrato.widget.emoji.EmojiEditText
import com.obrato.widget.emoji.EmojiPanel
import com.obrato.widget.emoji.EmojiTextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * The dialog reports to this activity through ResultListener; each onResult call appends to
     * results in order.
     */
    class Host : AppCompatActivity(), PermissionUsageDialog.ResultListener {
        val results = mutableListOf<Boolean>()
        val column by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(column)
        }
        override fun onResult(confirmed: Boolean) { results += confirmed }
        fun <T : View> add(view: T, w: Int, h: Int): T = view.also { column.addView(it, w, h); column.measure(0, 0); column.layout(0, 0, 1080, 4000) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * R.styleable.SliderBar[index] is the attribute id at that index, and the value is a string
     * parsed as it would be from XML.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private fun touch(v: View, action: Int, x: Float, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun dragMovesTheSliderAtMostTwoStepsAMoveAlongItsOrientationUnlessDisabled() {
        val bar = host.add(SliderBar(host), 200, 20)
        // Only real changes are recorded, each with its from-user flag: moves that leave progress
        // where it was, or that try to go below 0, give no callback, so six moves yield three
        // entries.
        val changes = mutableListOf<Pair<Int, Boolean>>()
        bar.setOnProgressChangeListener { p, user -> changes += p to user }
        touch(bar, MotionEvent.ACTION_DOWN, 10f, 10f)
        listOf(8f, 9.5f, 30f, 29f, 27f, 27f).forEach { touch(bar, MotionEvent.ACTION_MOVE, it, 10f) }
        assertEquals(listOf(1 to true, 3 to true, 2 to true), changes) // below 0 ignored, +1.5 -> 1, +20.5 -> 2, -1 -> 0, -2 -> -1

        // On the vertical bar, an upward move from y 100 to 50 raises progress, but only by the
        // two-step limit.
        val vertical = host.add(SliderBar(host, attrs(R.styleable.SliderBar[R.styleable.SliderBar_orientation] to "vertical")), 20, 200)
        touch(vertical, MotionEvent.ACTION_DOWN, 10f, 100f)
        touch(vertical, MotionEvent.ACTION_MOVE, 10f, 50f)
        assertEquals(2, vertical.getProgress())

        // With enable false, even a 90 px drag leaves progress at 0.
        val off = host.add(SliderBar(host, attrs(R.styleable.SliderBar[R.styleable.SliderBar_enable] to "false")), 200, 20)
        touch(off, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(off, MotionEvent.ACTION_MOVE, 100f, 10f)
        assertEquals(0, off.getProgress())
    }

    @Test
    fun emojiViewsKeepTheirTextAndThePanelHandsItsItemToTheEditText() {
        // the token pattern is a hidden string, so no span is made; the views must still take any text
        val view = host.add(EmojiTextView(host), 600, 100)
        view.text = "a :ic_default_app: b"
        assertEquals("a :ic_default_app: b", view.text.toString())

        val edit = host.add(EmojiEditText(host), 600, 100)
        val panel = host.add(EmojiPanel(host), 600, 300)
        panel.setEmojiSelectListener(object : EmojiPanel.OnEmojiSelectListener {
            override fun onEmojiSelected(emoji: String) { edit.text!!.append(emoji) }
        })
        // The panel is a RecyclerView; clicking item 3 hands emojis[3] to the listener, which
        // appends it to the empty edit text.
        panel.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(panel.emojis[3], edit.text.toString())
    }

    @Test
    fun gridDecorationSharesTheColumnGapAndLeavesTheLastRowAndColumnOpen() {
        val grid = host.add(RecyclerView(host), 300, 2000)
        grid.layoutManager = GridLayoutManager(host, 3)
        // With three columns the 30 px column gap is split so each column's left and right insets
        // add up to 20: column c gets left 10c and right 20 − 10c.
        grid.addItemDecoration(GridDecoration(verticalSpacing = 12, horizontalSpacing = 30))
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // minimumHeight gives empty item views a height so rows are laid out.
            override fun onCreateViewHolder(p: android.view.ViewGroup, t: Int) = object : RecyclerView.ViewHolder(View(host).apply { minimumHeight = 50 }) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
            override fun getItemCount() = 5
        }
        // The column's add measured the grid with unspecified specs, so it is measured again
        // exactly at 300×2000 before reading the decorations.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 300, 2000)
        val offsets = (0 until 5).map { p ->
            val v = grid.findViewHolderForAdapterPosition(p)!!.itemView
            val lm = grid.layoutManager!!
            listOf(lm.getLeftDecorationWidth(v), lm.getRightDecorationWidth(v), lm.getBottomDecorationHeight(v))
        }
        // Positions 0 to 2 form the first row with a 12 px bottom gap; positions 3 and 4 are the
        // last row and get 0, and their column insets repeat columns 0 and 1.
        assertEquals(listOf(listOf(0, 20, 12), listOf(10, 10, 12), listOf(20, 0, 12), listOf(0, 20, 0), listOf(10, 10, 0)), offsets)
    }

    @Test
    fun tappingAFallingSpriteCountsItAndPlaysTheSound() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every data source gets default media info so players can prepare, and each created
        // player's shadow is collected so its state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val burst = host.add(BurstEffectView(host), 400, 800)
        var taps = 0
        burst.setup(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) { taps++ }
        burst.start()
        // 499 ms of looper time lets the started effect advance before the frame is drawn; the tap
        // at (399, 50) is then expected to land on the 400×100 sprite and to be consumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        burst.draw(Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)))
        assertTrue(touch(burst, MotionEvent.ACTION_DOWN, 399f, 50f))
        assertEquals(1 to 1, taps to burst.tapCount)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        // After reset, the player is expected to end up released: its shadow reaches END within
        // the next 2 s.
        burst.reset()
        host.column.removeView(burst) // its drawing asks for the next frame without end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    @Test
    fun permissionDialogShowsItsTitleAndTextAndReportsTheChoiceToItsHost() {
        PermissionUsageDialog.show(host.supportFragmentManager, "Camera", "To scan codes")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<PermissionUsageDialog>().single()
        assertEquals("Camera" to "To scan codes", dialog.binding.tvTitle.text.toString() to dialog.binding.tvDesc.text.toString())
        // OK reports true to the host, and the dialog is expected to remove itself.
        dialog.binding.tvOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), host.results)
        assertTrue(host.supportFragmentManager.fragments.none { it is PermissionUsageDialog })
    }

    @Test
    fun centreToastShowsTheTextInItsViewAndReplacesTheOneShowing() {
        val entry = Entry(RuntimeEnvironment.getApplication())
        entry.postToast("first")
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowToast.getLatestToast()
        entry.postToast("second")
        shadowOf(Looper.getMainLooper()).idle()
        val second = ShadowToast.getLatestToast()
        // Showing the second toast cancels the first, and the new toast shows its text in
        // toastText and is centred.
        assertTrue(shadowOf(first).isCancelled)
        assertEquals("second", second.view!!.findViewById<TextView>(R.id.toastText).text.toString())
        assertEquals(Gravity.CENTER, second.gravity)
    }
}
