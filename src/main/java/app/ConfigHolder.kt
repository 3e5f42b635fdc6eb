/*
 * Builds file URIs and puts them into Intents. On Android 7.0 (API 24) and later it uses a
 * FileProvider with the given authority and adds URI grant flags; on older versions it uses plain
 * file URIs. setFileIntentData gets its URI from getUriForFile.
 */
package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ConfigHolder {

    /**
     * 适配 Android 7.0
     */
    @JvmStatic
    fun getUriForFile(ctx: Context, authority: String, file: File): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(ctx, authority, file)
        } else {
            return Uri.fromFile(file)
        }
    }

    /**
     * @param authority 用来决定 Provider 的
     * @param file 处理的文件
     * @param type 指定文件的 type
     */
    @JvmStatic
    @JvmOverloads
    fun setFileIntentData(ctx: Context, authority: String, intent: Intent, file: File, type: String? = null, isWriteable: Boolean = false) {
        // Intent.setData clears any MIME type, so a null or blank type leaves the intent with no
        // type.
        if (type == null || type.isBlank()) {
            intent.data = getUriForFile(ctx, authority, file)
        } else {
            intent.setDataAndType(getUriForFile(ctx, authority, file), type)
        }
        // 适配 Android 7
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (isWriteable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
    }
}
