/*
 * Defines the event reporting contract and a companion holding the current tracker, which starts
 * as one that discards events, plus a multi-process MMKV store that is initialised with the
 * PrefsHelper context on first access.
 */
package analytics.event

import com.tencent.mmkv.MMKV
import text.StringDecoder as StringTable

interface EventTracker {

    fun report(eventName: String)

    fun reportWithParams(eventName: String, params: Map<String, String>)

    companion object TrackerHolder {
        val mmkv: MMKV by lazy {
            MMKV.initialize(PrefsHelper.getContext())
            MMKV.mmkvWithID(StringTable.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE)
        }

        // Default tracker that ignores every event
        private val noopTracker = object : EventTracker {

            override fun report(eventName: String) {
            }

            override fun reportWithParams(eventName: String, params: Map<String, String>) {
            }
        }
        var tracker: EventTracker = noopTracker
    }
}
