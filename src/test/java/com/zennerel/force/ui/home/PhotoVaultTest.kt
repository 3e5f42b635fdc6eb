/*
 * Drives the private photo screen under Robolectric by granting permissions, opening the screen,
 * and faking the picker's result. It fakes the result by writing small files to the cache
 * directory and calling the picker's registered result listener directly. It then checks the grid,
 * the vault directory on disk and the dialogs that follow. Every UI step is followed by waitFor,
 * which idles the main looper until a condition holds, because imports, dialogs and adapter
 * updates arrive through posted work. allowPickerOpen has to run before each pick, or the picker's
 * open is refused.
 */
package com.zennerel.force.ui.home

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.zennerel.force.ui.dialog.CommonDialog
import com.zennerel.force.ui.dialog.PreviewImageDialog
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class PhotoVaultTest {
    /**
     * A getter, so each access reads the application Robolectric built for the running test rather
     * than a value captured once.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun twoPickedImagesAreImportedThenOnePreviewedAndOneDeleted() {
        // Both CAMERA and READ_MEDIA_IMAGES are granted, so the add row opens the picker at once
        // instead of the storage explanation the second test expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(PhonePrivacyActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // Clicking before the add row is visible would race with the screen's initial load of
        // stored images.
        waitFor { activity.binding.addLl.visibility == View.VISIBLE }
        allowPickerOpen()

        pick(activity, "a.jpg", "b.jpg")
        // The grid is awaited only after this choice, so the import into the vault follows the
        // answer to this dialog.
        dialog<CommonDialog>(fm).binding.tvOk.performClick() // 保留
        val grid = activity.binding.recyclerView
        waitFor { grid.adapter!!.itemCount == 2 }
        // With two images the empty-state add row is hidden and addTv is shown in its place.
        assertEquals(View.GONE, activity.binding.addLl.visibility)
        assertEquals(View.VISIBLE, activity.binding.addTv.visibility)
        val stored = vault().listFiles()!!
        assertEquals(2, stored.size)
        // Each vault file must hold the three bytes pick wrote, so the import writes copies of the
        // picked files' content.
        assertTrue(stored.all { it.readBytes().contentEquals(byteArrayOf(1, 2, 3)) })

        // A tap on a cell must open PreviewImageDialog with the adapter item's path as its
        // filePath argument.
        item(grid, 0).performClick()
        assertEquals(path(grid, 0), dialog<PreviewImageDialog>(fm).requireArguments().getString("filePath"))

        // The path is read before the long press because position 1 is gone once the deletion
        // completes.
        val deleted = path(grid, 1)
        item(grid, 1).performLongClick()
        dialog<CommonDialog>(fm).binding.tvOk.performClick()
        waitFor { grid.adapter!!.itemCount == 1 }
        // Deleting must remove the file from disk as well as the row, leaving exactly one file in
        // the vault.
        assertFalse(File(deleted).exists())
        assertEquals(1, vault().listFiles()!!.size)
    }

    @Test
    fun missingStoragePermissionIsExplainedAndDeleteChoiceKeepsTheOriginals() {
        // Only CAMERA is granted, so tapping the add row shows the storage permission explanation
        // instead of the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(PhonePrivacyActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        waitFor { activity.binding.addLl.visibility == View.VISIBLE }
        allowPickerOpen()
        activity.binding.addLl.performClick()
        val ask = dialog<CommonDialog>(fm)
        assertEquals("存储权限申请提示", ask.binding.tvTitle.text.toString())
        ask.binding.tvOk.performClick() // 同意

        // Agreeing opens the picker by itself, so pick must not click the add row again; it still
        // checks that the picker was started.
        val originals = pick(activity, "c.jpg", clickAdd = false)
        // Choosing deletion still imports the image and then shows the notice about deleting later
        // in the album, while the picked files must remain on disk.
        dialog<CommonDialog>(fm).binding.tvCancel.performClick() // 删除
        waitFor { activity.binding.recyclerView.adapter!!.itemCount == 1 }
        waitFor { fm.fragments.any { it is CommonDialog && it.binding.tvDesc.text.startsWith("请稍后到相册删除") } }
        assertTrue(originals.all { it.exists() })
    }

    /**
     * Fakes a picker round trip. It checks that the picker activity was started, writes each name
     * into the cache directory with bytes 1, 2, 3, builds LocalMedia entries whose path and
     * realPath are both the absolute path, and passes them to the listener held in
     * PictureSelector's shared config. It returns the created files so callers can check whether
     * they survive.
     */
    private fun pick(activity: PhonePrivacyActivity, vararg names: String, clickAdd: Boolean = true): List<File> {
        if (clickAdd) activity.binding.addLl.performClick()
        // nextStartedActivity consumes the recorded intent, so each pick accounts for exactly one
        // picker launch.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started.component!!.className)
        val files = names.map { File(app.cacheDir, it).apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        val media = files.map { f -> LocalMedia().apply { path = f.absolutePath; realPath = f.absolutePath; fileName = f.name } }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
        // Runs posted work due within 100 ms so the result handler has started before the caller
        // looks for the next dialog.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        return files
    }

    // PictureSelector opens only when 600 ms passed since its last open by SystemClock.elapsedRealtime(),
    // which Robolectric restarts near 0 in every test.
    private fun allowPickerOpen() {
        // With lastClickTime reset to 0 and the clock moved one second ahead, the gap is 1000 ms,
        // which exceeds the 600 ms limit.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /**
     * Directory under filesDir where imported images end up; both tests count its files.
     */
    private fun vault() = File(app.filesDir, "private_images")

    private fun item(grid: RecyclerView, position: Int): View {
        // RecyclerView creates view holders only after layout, so measuring and laying out to 1080
        // by 1920 makes the first rows exist for findViewHolderForAdapterPosition.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the path from the adapter's item at position rather than from the cell's views.
     */
    private fun path(grid: RecyclerView, position: Int) =
        (grid.adapter as com.zennerel.force.ui.home.adapter.PrivacyAdapter).getItem(position).path

    /**
     * Returns the fragment of type T that has a view. lastOrNull picks the most recently added one
     * when several of the same type are listed, and the view check skips dialogs whose view is not
     * created yet.
     */
    private inline fun <reified T> dialog(fm: FragmentManager): T {
        var found: T? = null
        waitFor { found = fm.fragments.lastOrNull { it is T && it.view != null } as T?; found != null }
        return found!!
    }

    /**
     * Polls up to 300 times, idling the main looper and then sleeping 10 ms, for about 3 s of real
     * time. Exceptions from the condition, such as a still-null adapter, count as false; the real
     * sleep lets background threads progress between polls.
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
