/*
 * Tests the calculator screen that guards the app. With a password set, starting through
 * FlashActivity leads to CalculatorActivity, and typing the password or producing it as a result
 * opens MainActivity. Further tests cover arithmetic display rules, the password set, change and
 * removal screens with their 3-column RecyclerView keypad, and the guide flow. State is shared
 * through AppCache.pwd and AppCache.pwdTipShow, which tests set before launching. started runs the
 * splash to see which screen that saved state leads to.
 */
package com.zennerel.force.ui.pwd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.AppCache
import com.ixnovik.privacy.PrivacyHelper
import com.obrato.common_app.AppConfig2
import com.obrato.common_app.ui.flash.FlashActivity
import com.obrato.common_app.ui.main.MainActivity
import com.zennerel.force.ui.dialog.PasswordSetSuccessDialog
import com.zennerel.force.ui.dialog.RemovePasswordDialog
import com.zennerel.force.ui.home.SelectAppIconActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculatorLockTest {

    // a user who agreed to the privacy consent on an earlier start
    @Before
    fun consented() {
        // Clears the rejected flag before initializing, so the splash passes consent and navigates
        // on.
        PrivacyHelper.setPrivacyRejected(false)
        (RuntimeEnvironment.getApplication() as AppConfig2).initAll(true) {}
    }

    @Test
    fun lockedStartShowsThePasswordOnceComputesAndUnlocks() {
        AppCache.pwd = "1234"
        // With pwdTipShow false, the first calculator start shows the reminder containing the
        // password.
        AppCache.pwdTipShow = false
        val calc = calculator(started(CalculatorActivity::class.java))
        assertTrue(calc.binding.pwdTips.isShown && calc.binding.pwdTips.text.contains("1234"))
        // 12 + 30 gives 42, which differs from 1234, so the screen stays open.
        assertEquals("42", press(calc, "12＋30="))
        // C clears the display; the digits 1234 then unlock without pressing =.
        press(calc, "C1234")
        assertEquals(MainActivity::class.java.name, shadowOf(calc).nextStartedActivity.component!!.className)
        assertTrue(calc.isFinishing)

        // A second start after the reminder was shown keeps pwdTips INVISIBLE, so the reminder
        // appears only once.
        assertEquals(View.INVISIBLE, calculator(started(CalculatorActivity::class.java)).binding.pwdTips.visibility)
    }

    @Test
    fun aResultEqualToThePasswordUnlocks() {
        AppCache.pwd = "1234"
        val calc = calculator(Intent())
        // 1000 + 234 evaluates to 1234, equal to the password, so the result alone unlocks.
        press(calc, "1000＋234=")
        assertTrue(calc.isFinishing)
    }

    @Test
    fun arithmeticRules() {
        // No result below equals 9999, so nothing unlocks during the arithmetic checks.
        AppCache.pwd = "9999"
        val calc = calculator(Intent())
        assertEquals("3.5", press(calc, "C7÷2="))
        // 0.1 × 3 must display 0.3, not a long binary fraction.
        assertEquals("0.3", press(calc, "C0.1×3="))
        // an operator after a whole expression evaluates it first and follows the result
        assertEquals("5×", press(calc, "C2＋3×"))
        // The minus after 9×8 shows 72－ first, then 3 and = give 69.
        assertEquals("69", press(calc, "C9×8－3="))
        // 2－5= shows -3, which becomes the left operand of －2=, giving -5 with an ASCII hyphen as
        // the sign.
        assertEquals("-5", press(calc, "C2－5=－2="))
        // by zero "=" leaves the input, an operator shows the error, the next key clears it
        assertEquals("8÷0", press(calc, "C8÷0="))
        assertEquals("出错了", press(calc, "÷"))
        assertEquals("", press(calc, "7"))
        // The percent key divides the current number by 100: 50 becomes 0.5.
        assertEquals("0.5", press(calc, "C50%"))
        Thread.sleep(510)
        // After a real pause of just over 500 ms, % following an operator expression leaves 5＋5
        // unchanged.
        assertEquals("5＋5", press(calc, "C5＋5%"))
        // whole results keep ASCII digits whatever the device's locale
        val locale = Locale.getDefault()
        // Arabic (Egypt) with Arabic-Indic numbering, a default locale whose number formatting
        // would not use ASCII digits.
        Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"))
        try {
            assertEquals("42", press(calc, "C6×7="))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun setChangeAndRemoveThePassword() {
        // An empty password means none is set, so the splash leads to MainActivity.
        AppCache.pwd = ""
        started(MainActivity::class.java)
        val tip = Robolectric.buildActivity(SettingPwdTipActivity::class.java).setup().get()
        tip.binding.btSettingsPassword.performClick()
        // Each next screen is built from the intent the previous one recorded, since Robolectric
        // does not start it.
        val set = launch<SettingNewPwdActivity>(shadowOf(tip).nextStartedActivity)
        keypad(set, set.binding.recycleView, "1234✓")
        dialog<PasswordSetSuccessDialog>(set).binding.tvSure.performClick()
        assertEquals("1234", AppCache.pwd)
        assertTrue(set.isFinishing)

        val lockedTip = Robolectric.buildActivity(SettingPwdTipActivity::class.java).setup().get()
        lockedTip.binding.updatePassword.performClick()
        val edit = launch<SettingPwdActivity>(shadowOf(lockedTip).nextStartedActivity)
        // A wrong old password shows this toast and leaves the screen on the old-password step.
        keypad(edit, edit.binding.recycleView, "1111✓")
        assertEquals("旧密码输入错误请重新输入", ShadowToast.getTextOfLatestToast())
        // Four backspaces remove the wrong digits and 1234 passes the check; the stored password
        // stays 1234 until a new one is confirmed.
        keypad(edit, edit.binding.recycleView, "⌫⌫⌫⌫1234✓")
        assertEquals("1234", AppCache.pwd)
        keypad(edit, edit.binding.recycleView, "5678✓")
        dialog<PasswordSetSuccessDialog>(edit).binding.tvSure.performClick()
        assertEquals("5678", AppCache.pwd)
        // With the new password saved, the splash now leads to the calculator, which unlocks on
        // 5678.
        val calc = calculator(started(CalculatorActivity::class.java))
        press(calc, "5678")
        assertTrue(calc.isFinishing)

        val removeTip = Robolectric.buildActivity(SettingPwdTipActivity::class.java).setup().get()
        removeTip.binding.btRmSettingsPassword.performClick()
        val remove = launch<SettingPwdActivity>(shadowOf(removeTip).nextStartedActivity)
        keypad(remove, remove.binding.recycleView, "5678✓")
        // Confirming the current password and then the removal dialog empties AppCache.pwd, so the
        // splash leads to MainActivity again.
        dialog<RemovePasswordDialog>(remove).binding.tvSure.performClick()
        assertEquals("", AppCache.pwd)
        started(MainActivity::class.java)
    }

    @Test
    fun theGuideSavesAtOnceAndGoesOnToTheIcons() {
        // from=guide selects the guide flow, which saves after a single entry with no success
        // dialog.
        val guide = launch<SettingNewPwdActivity>(Intent().putExtra("from", "guide"))
        keypad(guide, guide.binding.recycleView, "246✓")
        // Three digits are refused but stay entered, so one more digit completes 2468.
        assertEquals("请输入完整密码", ShadowToast.getTextOfLatestToast())
        keypad(guide, guide.binding.recycleView, "8✓")
        assertEquals("2468", AppCache.pwd)
        assertEquals(SelectAppIconActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    /** Runs the launcher's splash and returns what it starts, checking its class. */
    private fun started(expected: Class<out Activity>): Intent {
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        // Polls until the splash records a started intent, which lets its delayed navigation run
        // first.
        val intent = waitFor { shadowOf(flash).nextStartedActivity }
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    private inline fun <reified T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    private fun calculator(intent: Intent) = launch<CalculatorActivity>(intent)

    /**
     * Clicks the button for each character of keys in order and returns the displayed text after
     * the last click. The full-width ＋ and － are the keys here, distinct from ASCII + and -.
     */
    private fun press(calc: CalculatorActivity, keys: String): String {
        val b = calc.binding
        val buttons = mapOf(
            '0' to b.numZero, '1' to b.numOne, '2' to b.numTwo, '3' to b.numThree, '4' to b.numFour,
            '5' to b.numFive, '6' to b.numSix, '7' to b.numSeven, '8' to b.numEight, '9' to b.numNine,
            '＋' to b.plusBtn, '－' to b.subtractBtn, '×' to b.multiplyBtn, '÷' to b.divideBtn,
            '.' to b.dotBtn, '%' to b.percentBtn, '=' to b.equalBtn, 'C' to b.acBtn
        )
        for (key in keys) {
            Thread.sleep(12) // a key ignores a second press within 10 ms
            buttons.getValue(key).performClick()
        }
        return b.resultText.text.toString()
    }

    /** Presses the 3-column keypad: digits, ⌫ (取消) and ✓ (确认). */
    private fun keypad(activity: Activity, grid: RecyclerView, keys: String) {
        // Position of each key in the adapter, so indexOf gives the holder position: 7 is 0, 0 is
        // 9, ⌫ is 10 and ✓ is 11. Any other character gives -1 and the lookup fails.
        val order = "7894561230⌫✓"
        // Layout creates the view holders so all twelve positions can be found.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        for (key in keys) grid.findViewHolderForAdapterPosition(order.indexOf(key))!!.itemView.performClick()
        // One idle after the last key lets toasts and dialogs posted by it appear.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T> dialog(activity: FragmentActivity): T =
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull() }

    /**
     * Returns the first non-null value within 300 rounds of idling and a 10 ms sleep. Unlike the
     * other tests' helpers, exceptions from value propagate.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
