/*
 * Opens one Room database lazily and runs each AppInfoEntity read or write through its DAO on the
 * IO dispatcher, so callers suspend rather than block.
 */
package app.model

import androidx.room.Room
import app.AppStateHelper
import com.zennerel.force.db.ForceDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NoteRepository {
    /**
     * Built on first access, so AppStateHelper.application must be ready by then; schema changes
     * without a migration drop and recreate tables, losing stored rows.
     */
    val database: ForceDatabase by lazy {
        Room.databaseBuilder(
            AppStateHelper.application,
            ForceDatabase::class.java,
            "force_db"
        ).fallbackToDestructiveMigration().build()
    }

    fun getDao(): AppInfoDao = database.appInfoDao()

    suspend fun getAllEntries(): List<AppInfoEntity> {
        return withContext(Dispatchers.IO) {
            getDao().getAll()
        }
    }

    suspend fun insertEntry(entity: AppInfoEntity) {
        return withContext(Dispatchers.IO) {
            getDao().insert(entity)
        }
    }

    suspend fun updateEntry(entity: AppInfoEntity) {
        return withContext(Dispatchers.IO) {
            getDao().update(entity)
        }
    }

    suspend fun deleteEntry(entity: AppInfoEntity) {
        return withContext(Dispatchers.IO) {
            getDao().delete(entity)
        }
    }
}
