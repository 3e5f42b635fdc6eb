/*
 * Singleton note store: a lazily built Room database named note_db supplies the DAO, and each
 * suspend method runs its DAO call on the IO dispatcher.
 */
package app.model

import androidx.room.Room
import app.AppStateHelper
import app.model.NoteBean as Note
import com.zennerel.force.db.NoteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NoteRepository2 {

    /**
     * Built on first access, so AppStateHelper.application must already be set; a schema version
     * change wipes stored notes instead of migrating them.
     */
    private val database: NoteDatabase by lazy {
        Room.databaseBuilder(
            AppStateHelper.application,
            NoteDatabase::class.java,
            "note_db"
        ).fallbackToDestructiveMigration().build()
    }

    private val dao get() = database.getNoteDao()

    suspend fun insert(note: Note) {
        withContext(Dispatchers.IO) {
            dao.insert(note)
        }
    }

    suspend fun update(note: Note) {
        withContext(Dispatchers.IO) {
            dao.update(note)
        }
    }

    suspend fun delete(note: Note) {
        withContext(Dispatchers.IO) {
            dao.delete(note)
        }
    }

    suspend fun getAllNotes() = withContext(Dispatchers.IO) {
        dao.getAllNotes()
    }
}
