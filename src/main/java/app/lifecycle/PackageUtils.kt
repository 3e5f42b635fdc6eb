/*
 * Reads metadata for an installed package from PackageManager: the debuggable flag, version code,
 * version name, icon and label. Every method catches any Throwable, so callers never see an
 * exception. Instead they get a fallback: false, 0, an empty string or null.
 */
package app.lifecycle

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * App工具类
 */
object PackageUtils {
    /**
     * 是调试应用程式
     */
    fun isDebugApp(context: Context, packageName: String = context.packageName): Boolean {
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // FLAG_DEBUGGABLE is a single bit, so masking it leaves a nonzero value only when the
            // package was built as debuggable.
            return (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // Reached only after a failed lookup, such as an unknown package name, so failure reads as
        // not debuggable.
        return false
    }

    /**
     * 获取版本代码
     */
    fun getVersionCode(context: Context, packageName: String = context.packageName): Long {
        var versionCode = 0L
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // The int versionCode is widened to Long. A failed lookup leaves the initial 0.
            versionCode = packageInfo.versionCode.toLong()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取版本名称
     */
    fun getVersionName(context: Context, packageName: String = context.packageName): String {
        var versionName = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // If the lookup throws, the empty string set above is returned.
            versionName = packageInfo.versionName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return versionName
    }

    /**
     * 获取应用程序图标
     */
    fun getAppIcon(context: Context): Drawable? {
        var icon: Drawable? = null
        try {
            val applicationInfo = context.applicationInfo
            // This uses the calling context's own ApplicationInfo, so unlike the version methods
            // it takes no package name.
            icon = applicationInfo.loadIcon(context.packageManager)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return icon
    }

    /**
     * 获取应用程式名称
     */
    fun getAppName(context: Context): String {
        var name = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val application = packageInfo.applicationInfo
            // The label may be a CharSequence, so it is converted to String. Failures are
            // swallowed silently and leave the name empty.
            name = application.loadLabel(context.packageManager).toString()
        } catch (throwable: Throwable) {
        }
        return name
    }
}
