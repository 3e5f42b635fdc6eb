/*
 * Starts UActivity with and without its action. launch always expects the activity to finish, and
 * it reports whether the shadow activity manager recorded a clear of the app's user data.
 */
package com.obrato.common_app.ui.debug

import android.app.ActivityManager
import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import text.StringDecoder

@RunWith(RobolectricTestRunner::class)
class UActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent): Boolean {
        // setClass sends the intent to UActivity whatever action it carries.
        val activity = Robolectric.buildActivity(UActivity::class.java, intent.setClass(context, UActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(context.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared
    }

    @Test
    fun startedWithItsActionClearsTheAppData() {
        // The action string comes from the same decoder call the test imports, so only that action
        // clears the data.
        assertTrue(launch(Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
    }

    @Test
    fun startedWithoutItsActionLeavesTheDataAlone() {
        assertFalse(launch(Intent()))
    }
}
