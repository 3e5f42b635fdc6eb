/*
 * Covers saving and sharing a screenshot. A laid-out view is drawn into a bitmap, and the bitmap
 * is saved as a PNG into DCIM with a media-scan broadcast. The saved file is then wrapped in a
 * content URI through the file provider. A separate test checks ViewHitTester's bounds check on
 * touch points.
 */
package app

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import app.image.ImageSaver
import app.screenshot.ScreenshotUtils
import app.screenshot.ViewHitTester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotFilesTest {
    /**
     * A getter, so each use reads the application of the current test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // A view's screenshot is saved as a PNG into the pictures folder, announced to the media scan,
    // and handed out as a readable content URI.
    @Test
    fun screenshotIsSavedScannedAndShared() {
        // As on a device, the public folders lie in external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // measure(0, 0) is only a formality. The layout call sets the 40 by 30 size that the
        // bitmap takes.
        val view = View(app).apply { setBackgroundColor(Color.RED); measure(0, 0); layout(0, 0, 40, 30) }
        val bitmap = ScreenshotUtils.viewToBitmap(view)!!
        assertTrue(ImageSaver.saveBitmapToGallery(app, bitmap))

        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // single() also asserts that exactly one file was written.
        val file = dcim.listFiles()!!.single()
        val bytes = file.readBytes()
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(40, saved.width)
        assertEquals(30, saved.height)
        // The pixel (20, 15) is the centre of the 40 by 30 image.
        assertEquals(Color.RED, saved.getPixel(20, 15))
        // In a PNG signature, bytes 1 to 3 spell "PNG"; byte 0 is not ASCII.
        assertTrue(bytes.copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        val scan = shadowOf(app).broadcastIntents.single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertEquals(Uri.fromFile(file), scan.data)

        val share = Intent(Intent.ACTION_SEND)
        // The authority string must name a provider the app declares, or no content URI can be
        // built.
        ConfigHolder.setFileIntentData(app, "com.zennerel.phase.fileprovider", share, file, "image/png")
        assertEquals("content", share.data!!.scheme)
        assertEquals("image/png", share.type)
        // The read-grant flag lets the app receiving the share open the URI.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The query goes through the provider, so the name and size it reports must match the real
        // file.
        app.contentResolver.query(share.data!!, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(file.name, it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
            assertEquals(bytes.size.toLong(), it.getLong(it.getColumnIndex(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun touchIsInsideTheViewOnlyWithinItsBounds() {
        val view = View(app).apply { measure(0, 0); layout(0, 0, 40, 30) }
        fun touch(x: Float, y: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)
        // The point (20, 15) lies inside the 0..40 by 0..30 bounds. The point x = 41 lies past the
        // right edge, so it counts as outside.
        assertTrue(ViewHitTester.isTouchInside(view, touch(20f, 15f)))
        assertFalse(ViewHitTester.isTouchInside(view, touch(41f, 15f)))
        // A null view never contains a touch.
        assertFalse(ViewHitTester.isTouchInside(null, touch(20f, 15f)))
    }
}
