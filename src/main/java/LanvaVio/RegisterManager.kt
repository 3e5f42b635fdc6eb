/*
 * Puts device registration behind one mutex. registerDevice registers only when the stored flag
 * for the current tracking mode is unset, while every sync call registers again without checking.
 * All paths take the same lock, so two calls never run DeviceRegistrar.register at the same time.
 */
package LanvaVio

import analytics.event.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Registers the device once per version and tracking mode; the sync calls send changed device facts again. */
object RegisterManager {

    /**
     * Selects which stored registration flag registerDevice checks, so switching it can make a
     * registration happen again.
     */
    var trackingEnabled = false

    private val mutex = Mutex()

    // on IO, so the lock is released even when the caller's looper (the main one) stops running
    suspend fun registerDevice(label: String) = withContext(Dispatchers.IO) {
        mutex.withLock {
            // The flag is read inside the lock, so a second caller checks it only after the first
            // caller's registration has finished.
            if (!PrefsHelper.getRegistered(trackingEnabled)) DeviceRegistrar.register()
        }
    }

    suspend fun syncImeiState() = sync()

    suspend fun syncOaidState() = sync()

    suspend fun syncSerialState() = sync()

    suspend fun syncUdidState() = sync()

    private suspend fun sync() {
        mutex.withLock { DeviceRegistrar.register() }
    }
}
