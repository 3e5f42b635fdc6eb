/*
 * Shows short messages as toasts built from a custom inflated layout, with all display work posted
 * to the main thread. postToast drops empty text and posts show to the main looper, which cancels
 * the tracked toast, then builds, shows and stores a new one.
 */
package app.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.obrato.widget.R
import text.StringDecoder

open class Entry(val application: Application) {

    /**
     * Bound to the main looper, so toasts are built and shown on the UI thread whatever thread
     * calls postToast.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read and replaced only inside show, which runs on the main thread through mainHandler.
     */
    var currentToast: Toast? = null

    fun showMessageOne() = postToast(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    fun showMessageTwo() = postToast(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    fun showMessageThree() = postToast(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    fun postToast(text: String, gravity: Int = Gravity.CENTER) {
        // Empty text is ignored, so nothing is posted and the current toast stays.
        if (text.isEmpty()) return
        mainHandler.post { show(this, text, gravity) }
    }

    /**
     * Open so subclasses can supply another view; the default inflates with no parent.
     */
    open fun createToastView(text: String): View {
        val view = LayoutInflater.from(application)
            .inflate(R.layout.widget_toast, null)

        view.findViewById<TextView>(R.id.toastText).text = text

        return view
    }

    companion object {
        // Replaces any toast still showing with a new one using the custom view.
        @JvmStatic
        fun show(entry: Entry, text: String, gravity: Int) {
            entry.currentToast?.cancel()

            val toast = Toast(entry.application).apply {
                view = entry.createToastView(text)
                setGravity(gravity, 0, 0)
                duration = Toast.LENGTH_SHORT
                show()
            }
            entry.currentToast = toast
        }
    }
}
