/*
 * Checks the camera and photo-read permissions and reads build values and system properties used
 * to tell ROMs apart.
 */
package app.imagebackup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Permission checks of the photo vault and the ROM probes of DeviceInfo. */
object RomProbe {
    fun hasCameraPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Android 13 and later grant READ_MEDIA_IMAGES for photos; earlier versions use
     * READ_EXTERNAL_STORAGE.
     */
    fun hasStoragePermission(context: Context) = ContextCompat.checkSelfPermission(
        context,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    /** A system property by `getprop`; empty when it is unset or cannot be read. */
    fun getProperty(key: String): String = try {
        // Only the first output line is read. A missing line becomes empty, and any failure to
        // start getprop or to read its output also gives empty.
        Runtime.getRuntime().exec(arrayOf("getprop", key)).inputStream.bufferedReader().use { it.readLine().orEmpty().trim() }
    } catch (e: Exception) {
        ""
    }

    /**
     * The comparison ignores case, so XIAOMI matches too.
     */
    fun isMiui() = Build.MANUFACTURER.equals("Xiaomi", true)

    /**
     * Looks in the build display string, ignoring case.
     */
    fun isFlyme() = Build.DISPLAY.contains("Flyme", true)
}
