/*
 * Hides and shows the soft keyboard, and clears View references held by the input method manager.
 * Each method looks up a system service by the name that StringDecoder.decode returns and casts it
 * with as?. If the result is not an InputMethodManager, the keyboard call does nothing.
 * showKeyboard gives the EditText focus before asking for the keyboard, because the input method
 * only attaches to a focused view.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import text.StringDecoder

object KeyboardUtils {
    fun hideKeyboardFromView(ctx: Context, view: EditText) {
        val manager = ctx.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(activity: Activity) {
        // Hides the keyboard only when a focused view with a window token exists; otherwise it
        // does nothing.
        if (activity.currentFocus != null && activity.currentFocus!!.windowToken != null) {
            val imm = activity.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
            if (imm != null) {
                imm.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * 输入法内存泄露
     */
    fun fixInputMethodLeak(ctx: Context?) {
        if (ctx == null) return

        val imm = ctx.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
        val fieldNames = arrayOf<String>()
        // 清除 InputMethodManager 中仍指向该 Context 的 View 引用
        for (fieldName in fieldNames) {
            try {
                // If imm is null, the !! throws inside the try, and the catch swallows it along
                // with any reflection error.
                val field = imm!!.javaClass.getDeclaredField(fieldName)
                if (!field.isAccessible) field.isAccessible = true
                val fieldValue = field.get(imm)
                if (fieldValue != null && fieldValue is View) {
                    // The first View that belongs to a different context stops the whole scan, so
                    // the fields after it are left untouched.
                    if (fieldValue.context !== ctx) break
                    field.set(imm, null)
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    fun showKeyboard(editText: EditText?) {
        if (editText == null) return

        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.requestFocusFromTouch()
        val imm = editText.context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
        // If the manager is null, both safe calls do nothing. If showSoftInput returns false,
        // toggleSoftInput is used to force the keyboard open.
        if (imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED) != true) imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }


}
