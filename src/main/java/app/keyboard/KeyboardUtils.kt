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
        val arr = arrayOf<String>()
        // 清除 InputMethodManager 中仍指向该 Context 的 View 引用
        for (id in arr) {
            try {
                val fld = imm!!.javaClass.getDeclaredField(id)
                if (!fld.isAccessible) fld.isAccessible = true
                val fldObj = fld.get(imm)
                if (fldObj != null && fldObj is View) {
                    if (fldObj.context !== ctx) break
                    fld.set(imm, null)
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
        if (imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED) != true) imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }


}
