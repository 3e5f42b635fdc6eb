package LanvaVio

import analytics.event.PrefsHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Registers the device once per version and tracking mode; the sync calls send changed device facts again. */
object RegisterManager {

    var trackingEnabled = false

    private val mutex = Mutex()

    suspend fun registerDevice(label: String) {
        mutex.withLock {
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
