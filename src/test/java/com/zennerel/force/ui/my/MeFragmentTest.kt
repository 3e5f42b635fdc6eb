/*
 * Opens MainActivity after consent, switches to the tab labelled 我的 and checks where its settings
 * rows lead. The service and privacy rows must open PrivacyWebViewActivity showing the matching
 * title, and the feedback row must start PrivacySettingsActivity.
 */
package com.zennerel.force.ui.my

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.obrato.common_app.AppConfig2
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.obrato.common_app.ui.main.MainActivity
import com.obrato.widget.CommonSettings
import com.zennerel.force.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    /**
     * Depth-first search returning the first TextView whose text equals text, or null when none
     * matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Before
    fun consentGiven() = AppConfig2.app.initAll(true) {}

    @Test
    fun eachRowOpensItsPageWithItsTitle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (find(main.window.decorView, "我的")!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = main.findViewById<CommonSettings>(R.id.settings).binding

        for ((row, title) in listOf(rows.itemService to "用户协议", rows.itemPrivacy to "隐私政策")) {
            row.performClick()
            // Robolectric only records started activities, so the page is built from the recorded
            // intent and must show the row's title.
            val page = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().get()
            assertEquals(title, page.findViewById<TextView>(com.obrato.widget.R.id.title).text)
        }
        rows.itemFeedback.performClick()
        assertEquals(PrivacySettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
