/*
 * Posts work to the main looper through one executor, created lazily on first use.
 */
package app.ui.util

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

object MainThread
{
    // The default lazy is synchronized, so concurrent first calls still create a single executor.
    private val executorHolder = lazy { createExecutor() }

    fun runOnMainThread(function: () -> Unit)
    {
        // The task is always posted, even from the main thread, so it runs later rather than
        // inline.
        mainExecutor.execute{ function() }
    }

    val mainExecutor: Executor
        get() = executorHolder.value

    /**
     * Executor that posts every task to the main looper.
     */
    private fun createExecutor(): Executor
    {
        return object : Executor
        {
            private val handler = Handler(Looper.getMainLooper())

            override fun execute(command: Runnable)
            {
                handler.post(command)
            }
        }
    }
}
