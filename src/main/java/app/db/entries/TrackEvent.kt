package app.db.entries

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class TrackEvent(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @JvmField val category: String?,
    @JvmField val action: String?,
    @JvmField val optLabel: String?,
    @JvmField val optValue: Long?,
    @JvmField val optExtra: String?
) : Serializable {
    /**
     * Replaces only the printed form. The data-class equality and hashing stay as they are. Fields
     * are appended in declaration order, and null fields print as "null".
     */
    override fun toString(): String {
        val sb = StringBuilder("TrackEventStub(id=")
        sb.append(id)
        sb.append(", category=")
        sb.append(category)
        sb.append(", action=")
        sb.append(action)
        sb.append(", opt_label=")
        sb.append(optLabel)
        sb.append(", opt_value=")
        sb.append(optValue)
        sb.append(", opt_extra=")
        sb.append(optExtra)
        sb.append(")")
        return sb.toString()
    }

}
