package app.keyboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {

    /**
     * 剪切板复制
     * @param context 上下文
     * @param label 标签
     * @param text 要复制的文本
     */
    fun copyToClipboard(context: Context, label: CharSequence, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * 剪切板清理
     * @param context 上下文
     */
    fun clear(context: Context, ) {
        copyToClipboard(context, "", "")
    }
}
