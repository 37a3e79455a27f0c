package shared

/** A folder given by its path below the storage root. */
data class DirEntry(val path: String)
