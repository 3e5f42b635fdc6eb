/*
 * Room row for the notes table; id 0 lets Room assign the key on insert.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Entity(tableName = "notes")
data class NoteBean(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val content: String,
    val date: Date
) : Serializable
