package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "app_info_table")
data class AppInfoEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val name: String,

    val packName: String,

    val isAdd: Boolean,

):Serializable{
    /**
     * Sets only the flag and leaves name and packName empty.
     */
    constructor(isAdd: Boolean) : this(name = "", packName = "",isAdd = isAdd)
}
