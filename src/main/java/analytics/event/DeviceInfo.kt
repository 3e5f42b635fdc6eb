/*
 * Reports an emulator when any of four Build fields contains a marker found in emulator builds.
 * One shared instance serves all callers.
 */
package analytics.event

import android.os.Build

/** Facts about the device the header reports. */
class DeviceInfo {
    fun isEmulator(): Boolean = Build.FINGERPRINT.contains("generic") || Build.HARDWARE.contains("goldfish") ||
        Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")

    companion object {
        val instance = DeviceInfo()
    }
}
