/*
 * Reports a package as installed when looking up its info throws nothing.
 */
package app.textinput

import android.content.pm.PackageManager

fun PackageManager.isPackageInstalled(packageName: String) = try {
    this.getPackageInfo(packageName, 0)
    true
} catch (_: Throwable) {
    false
}
