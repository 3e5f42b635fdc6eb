package imagebackup

/** A photo in the private vault: its file path and last-modified time in epoch milliseconds. */
data class BackupImage(val path: String, val time: Long)
