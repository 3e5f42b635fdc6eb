/*
 * Groups small helpers: debug logging that only happens when the PrefsHelper debug flag is on and
 * prefixes the calling thread's name, background work on one lazily created single-thread
 * executor, and turning blank strings into null.
 */
package analytics.event

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import text.StringDecoder as StringTable

object AppUtils {
    val TAG = StringTable.decode(byteArrayOf(), byteArrayOf())

    fun logDebug(tag: String, message: String): Unit {
        if (PrefsHelper.getDebugEnabled()) {
            Log.d(tag, withThreadName(message))
        }
    }

    /**
     * Tasks run one at a time, in submission order, on the shared executor thread, which is
     * created on the first call.
     */
    fun executeAsync(action: () -> Unit): Unit {
        executor.execute {
            runTask(action)
        }
    }

    fun withThreadName(message: String): String {
        return "[" + Thread.currentThread().name + "] " + message
    }

    fun runTask(action: () -> Unit) {
        action()
    }

    fun nullIfBlank(value: String?): String? {
        return if (value.isNullOrBlank()) {
            null
        } else {
            value
        }
    }

    private val executorLazy: Lazy<ExecutorService> = lazy { Executors.newSingleThreadExecutor() }

    val executor: ExecutorService
        get() = executorLazy.value
}
