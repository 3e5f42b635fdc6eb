package util

import android.content.Context

/**
 * Reads the app's version name; returns an empty string when it cannot be read.
 */
object VersionUtil {

    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }
}
