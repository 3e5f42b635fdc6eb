/*
 * Writes a Bitmap as a PNG at quality 100, either to a file the caller gives or to a new file
 * named by timestamp under the public DCIM directory. For the DCIM copy, it then broadcasts a
 * media-scanner intent for the file. Both methods return true on success, and false after catching
 * any Throwable and printing its stack trace.
 */
package app.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import text.StringDecoder
import java.io.File
import java.io.FileOutputStream

object ImageSaver {

    fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean {
        try {
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }    
        return false
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        try {
            // The folder path is the DCIM directory plus a decoded suffix, and mkdirs below
            // creates any missing parent folders.
            val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val appDir = File(dirPath)
            
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            
            // The name comes from the current milliseconds. Two saves in the same millisecond get
            // the same name, so the later write truncates and replaces the earlier file.
            val fileName = "" + System.currentTimeMillis() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val imageFile = File(dirPath, fileName)
            
            if (!imageFile.exists()) {
                imageFile.createNewFile()
            }
            
            val fOut = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()
            
            // The broadcast is sent only after the stream is closed, so the scan request refers to
            // a fully written file.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)))
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }    
        return false
    }
}
