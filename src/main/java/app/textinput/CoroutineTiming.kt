/*
 * Helpers that run a suspend block for at least a minimum wall-clock time, run a block that
 * returns null after printing any Throwable, and cast values using reified types.
 */
package app.textinput

import kotlinx.coroutines.delay

suspend fun <T> runWithMinimumDuration(
    timeoutMillis: Long,
    block: suspend () -> T
): T? {
    val startTime = System.currentTimeMillis()
    val result: T?
    result = block()

    val endTime = System.currentTimeMillis()
    val passedTime = endTime - startTime
    if(passedTime >= timeoutMillis){
        return result
    }
    // Waits out the remainder, so a block that takes 300 ms under a 1000 ms minimum is followed by
    // a 700 ms delay.
    delay(timeoutMillis - passedTime)
    return result
}

fun <T> invokeSafely(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}


inline fun <reified T> unsafeCast(o: Any?): T? = o as? T

/**
 * Casts a non-null receiver to T.
 */
inline fun <reified T : Any> Any.castNonNull(): T {
    return this as T
}
