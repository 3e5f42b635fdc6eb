package app.model

import androidx.room.Room
import app.AppStateHelper
import com.zennerel.force.db.ForceDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NoteRepository {
    /**
     * Built on first use; if a version change has no migration path, Room drops and recreates all
     * tables, losing stored rows.
     */
    val database: ForceDatabase by lazy {
        Room.databaseBuilder(
            AppStateHelper.application,
            ForceDatabase::class.java,
            "force_db"
        ).fallbackToDestructiveMigration().build()
    }

    fun getDao(): AppInfoDao = database.appInfoDao()

    suspend fun getAllNotes(): List<AppInfoEntity> {
        // Dao calls block, so they run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            getDao().getAll()
        }
    }

    suspend fun insertNote(noteEntity: AppInfoEntity) {
        return withContext(Dispatchers.IO) {
            getDao().insert(noteEntity)
        }
    }

    suspend fun updateNote(noteEntity: AppInfoEntity) {
        return withContext(Dispatchers.IO) {
            getDao().update(noteEntity)
        }
    }

    suspend fun deleteNote(noteEntity: AppInfoEntity) {
        return withContext(Dispatchers.IO) {
            getDao().delete(noteEntity)
        }
    }
}
