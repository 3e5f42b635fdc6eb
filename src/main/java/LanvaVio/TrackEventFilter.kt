/*
 * Decides which events are kept for upload and stores them. reportAsync drops an event whose
 * exclude key is listed, then keeps it with a chance of percent in 100. It inserts a kept event
 * into the local queue on an IO coroutine. setConfig replaces all three settings at once.
 */
package LanvaVio

import app.db.entries.TrackEventMapper
import app.db.entries.TrackEventStore
import cn.solroto.api.model.TrackEventParam
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Queues events for upload: a sampled share of them (percent), none whose key the config excludes. */
object TrackEventFilter {

    private val scope = CoroutineScope(Dispatchers.IO)
    private var percent = 100
    private var exclude: List<String> = emptyList()
    var batchSize = 50
        private set

    fun setConfig(percent: Int, batchSize: Int, excludeEvents: List<String>) {
        this.percent = percent
        this.batchSize = batchSize
        this.exclude = excludeEvents
    }

    fun isAllowed(event: TrackEventParam): Boolean = event.excludeKey() !in exclude

    fun reportAsync(event: TrackEventParam) {
        // Random.nextInt(100) yields 0..99, so percent 100 keeps every event and 0 keeps none.
        // With 30, draws 0..29 pass, about three events in ten.
        if (!isAllowed(event) || Random.nextInt(100) >= percent) return
        scope.launch { TrackEventStore.insert(TrackEventMapper.toEntity(event)) }
    }
}
