/*
 * Wraps a lazily built Room database of queued track events behind suspend functions that each
 * hold one shared mutex, so calls through this object never reach the DAO at the same time. Each
 * call catches any failure, prints it and returns nothing, an empty list or zero instead.
 */
package app.db.entries

import analytics.event.PrefsHelper
import androidx.room.Room
import cn.solroto.api.db.TrackEventStubDB
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import text.StringDecoder

object TrackEventStore {

    private val mutex = Mutex()

    private val databaseLazy = lazy {
        PrefsHelper.getContext().let {
            // The database name falls back to TrackEventStubDB's simple name when the decoded
            // string is empty; destructive migration drops stored rows on a schema change rather
            // than failing.
            Room.databaseBuilder(it, TrackEventStubDB.Queue::class.java, StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { TrackEventStubDB::class.java.simpleName })
                    .fallbackToDestructiveMigration()
                    .build()
        }

    }

    val database by databaseLazy

    val dao get() = database.getTrackEventStubDao()

    suspend fun delete(entry: TrackEvent) {
        mutex.withLock {
            try {
                dao.deleteById(entry.id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    suspend fun loadEvents(fetchSize: Int): List<TrackEvent> {
        return mutex.withLock {
            try {
                dao.take(fetchSize)
            } catch (e: Throwable) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

    suspend fun insert(entry: TrackEvent) {
        mutex.withLock {
            try {
                dao.insert(entry)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    suspend fun countEvents(): Int {
        return mutex.withLock {
            try {
                // This return leaves the function directly; withLock is inline, so the mutex is
                // still released.
                return dao.count()
            } catch (e: Throwable) {
                e.printStackTrace()
                0
            }
        }
    }

    suspend fun deleteAll(eventList: List<TrackEvent>): Int {
        return mutex.withLock {
            try {
                return dao.deleteAll(eventList)
            } catch (e: Throwable) {
                e.printStackTrace()
                0
            }
        }
    }
}
