/*
 * Reads a package's debuggable flag, version code, version name, icon and label, by default for
 * the context's own package. Every lookup catches any Throwable and returns a fallback (false, 0L,
 * empty string or null) instead of throwing.
 */
package app.packageinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

object PackageHelper {
    fun isDebuggable(context: Context, packageName: String = context.packageName): Boolean {
        // True only when the FLAG_DEBUGGABLE bit is set in the application flags.
        return try {
            (context.packageManager.getPackageInfo(packageName, 0).applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    fun getVersionCode(context: Context, packageName: String = context.packageName): Long {
        return try {
            // The Int version code is widened to Long, so callers always get a Long.
            context.packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        } catch (e: Throwable) {
            e.printStackTrace()
            0L
        }
    }

    fun getVersionName(context: Context, packageName: String = context.packageName): String {
        return try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun getAppIcon(context: Context): Drawable? {
        return try {
            // Loads from the context's own applicationInfo, so there is no package lookup and no
            // package name parameter.
            context.applicationInfo.loadIcon(context.packageManager)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getAppName(context: Context): String {
        // Unlike the other lookups, this failure path prints no stack trace.
        return try {
            context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Throwable) {
            ""
        }
    }
}
