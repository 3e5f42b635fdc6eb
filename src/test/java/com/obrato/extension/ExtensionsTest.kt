/*
 * Tests two extension functions under Robolectric: suspending until a given DialogFragment leaves
 * its FragmentManager, and loading an image address into an ImageView with an error drawable as
 * fallback. Each test instance builds its own FragmentActivity, and idle() drains the main looper
 * so fragment transactions and image callbacks finish before anything is asserted.
 */
package com.obrato.extension

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun awaitingADialogResumesOnlyWhenThatDialogGoes() {
        val fm = activity.supportFragmentManager
        val dialog = DialogFragment().also { it.show(fm, "awaited") }
        val other = DialogFragment().also { it.show(fm, "other") }
        idle()
        var resumed = false
        // The completion lambda sets resumed on any result, success or failure, so resumed means
        // only that the suspend call has returned.
        suspend { dialog.awaitFragmentDetached(fm) }.startCoroutine(Continuation(EmptyCoroutineContext) { resumed = true })

        // Dismissing a different dialog from the same manager must leave the await suspended.
        other.dismiss()
        idle()
        assertFalse(resumed)
        dialog.dismiss()
        idle()
        assertTrue(resumed)
    }

    @Test
    fun showUrlWithoutAnAddressShowsTheErrorImage() {
        val image = ImageView(activity)
        activity.setContentView(image)
        image.showUrl(null, errorIc = android.R.drawable.ic_delete, fadeTransition = true)
        idle()
        assertNotNull(image.drawable)
    }
}
