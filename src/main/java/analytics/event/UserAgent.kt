/*
 * Builds a user-agent string from a system property. Each character outside printable ASCII is
 * replaced using a format pattern, the first space-separated token is replaced by the package name
 * and version, and a ClientId token holding the stored id is added at the end. If the package is
 * not found, the version is an empty string.
 */
package analytics.event

import android.content.Context
import text.StringDecoder as StringTable
import android.content.pm.PackageManager

object UserAgent {
    fun buildUserAgent(context: Context): String {
        // If reading the property fails, the result is an empty string; its split still gives one
        // element, so parts[0] can always be assigned.
        val originalUserAgent = runCatching { System.getProperty(StringTable.decode(byteArrayOf(), byteArrayOf())) }.getOrNull() ?: ""

        val sb = StringBuffer()

        // Keep printable ASCII, escape everything else
        for (i in 0 until originalUserAgent.length) {
            val ch: Char = originalUserAgent[i]
            if (ch.code in 32..126) {
                sb.append(ch)
            } else {
                sb.append(String.format(StringTable.decode(byteArrayOf(), byteArrayOf()), ch.code))
            }
        }

        val userAgent = sb.toString()

        var parts = userAgent.split(' ').toMutableList()
        parts[0] = "${context.packageName}/${getVersionName(context)}"
        parts.add("ClientId/${PrefsHelper.getStoredUdid()}")

        return parts.joinToString(" ")
    }

    fun getVersionName(context: Context): String? {
        val version: String = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        return version
    }
}
