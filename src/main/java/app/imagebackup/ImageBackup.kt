/*
 * Keeps private copies of picked media in filesDir/private_images. restoreFiles copies each picked
 * item there, listBackupFiles lists the copies newest first, and deleteFile removes one copy by
 * its path. All of this work runs on the IO dispatcher.
 */
package app.imagebackup

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import imagebackup.BackupImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

/** Copies picked photos into the app's private storage and lists and deletes those copies. */
object ImageBackup {
    /**
     * mkdirs runs on every call, so the folder exists before any copy or listing.
     */
    private fun dir(context: Context) = File(context.filesDir, "private_images").apply { mkdirs() }

    suspend fun restoreFiles(context: Context, picked: List<LocalMedia>) = withContext(Dispatchers.IO) {
        picked.forEach { media ->
            val source = media.realPath ?: media.path
            // Content URIs open through the ContentResolver, which may return null; plain paths
            // open as files and throw if the file is missing.
            val input = if (source.startsWith("content://")) context.contentResolver.openInputStream(Uri.parse(source))
            else FileInputStream(source)
            // The nanoTime prefix keeps two picks with the same name apart, as in 123_a.jpg and
            // 456_a.jpg.
            val target = File(dir(context), "${System.nanoTime()}_${media.fileName ?: File(source).name}")
            // A null stream skips the item; use closes both streams even when the copy fails.
            input?.use { inp -> target.outputStream().use { inp.copyTo(it) } }
        }
    }

    suspend fun listBackupFiles(context: Context): List<BackupImage> = withContext(Dispatchers.IO) {
        // listFiles returns null when the folder cannot be read, and orEmpty turns that into an
        // empty list.
        dir(context).listFiles().orEmpty().sortedByDescending { it.lastModified() }
            .map { BackupImage(it.absolutePath, it.lastModified()) }
    }

    suspend fun deleteFile(path: String): Boolean = withContext(Dispatchers.IO) { File(path).delete() }
}
