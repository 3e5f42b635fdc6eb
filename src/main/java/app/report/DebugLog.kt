/*
 * Sends messages to the Android debug log only while enabled is set; it starts false.
 */
package app.report

import android.util.Log
import text.StringDecoder

object DebugLog {
    var enabled = false

    fun log(msg: String) {
        if (enabled) {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }
    }
}
