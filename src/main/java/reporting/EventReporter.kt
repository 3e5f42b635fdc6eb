/*
 * Runs one coroutine on the IO dispatcher. In each cycle it waits for the interval, loads up to
 * TrackEventFilter.batchSize queued events and tries to upload them. Only the exact batch that was
 * sent is deleted, and only when the upload reports success; after a failure the events stay
 * queued for the next cycle.
 */
package reporting

import LanvaVio.DeviceRegistrar
import LanvaVio.TrackEventFilter
import app.db.entries.TrackEventMapper
import app.db.entries.TrackEventStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Uploads the queued events every interval; the server's acceptance removes them from the queue. */
object EventReporter {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Read at the start of every wait, so a change made through setIntervalSeconds applies from
     * the next cycle; 5 means 5000 ms.
     */
    private var intervalSeconds = 5
    private var job: Job? = null

    fun setIntervalSeconds(seconds: Int) {
        intervalSeconds = seconds
    }

    fun start() {
        // job is only ever assigned, never cleared, so the loop starts at most once and later
        // calls to start do nothing.
        if (job != null) return
        job = scope.launch {
            while (true) {
                delay(intervalSeconds * 1000L)
                upload()
            }
        }
    }

    private suspend fun upload() {
        val events = TrackEventStore.loadEvents(TrackEventFilter.batchSize)
        // An empty batch skips the network call entirely.
        if (events.isNotEmpty() && DeviceRegistrar.uploadFilteredEvents(events.map(TrackEventMapper::toTrackEventParam))) {
            TrackEventStore.deleteAll(events)
        }
    }
}
