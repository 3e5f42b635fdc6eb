/*
 * A headless fragment that starts the stored intent for a result in onCreate and passes the reply
 * data to the stored callback. launch must be called before the fragment is added, because
 * onCreate reads what launch stored.
 */
package app.extras

import android.app.Fragment
import android.content.Intent
import android.os.Bundle

/**
 * Starts [launch]'s intent for a result once added, and hands the result's data to the callback.
 */
class ResultFragment : Fragment() {
    private var requestCode = 0
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    fun launch(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no intent set, nothing is started.
        intent?.let { startActivityForResult(it, requestCode) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored. The result code is not checked, so a
        // cancelled result also reaches the callback.
        if (requestCode == this.requestCode) callback?.invoke(data)
    }
}

object ResultRegistry {
    var requestCode = 0
}
