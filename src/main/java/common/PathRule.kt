package common

import app.ads.FolderType

/**
 * One root folder of an app (below the storage root) with the sub folders that hold what kind of
 * data, the ones to leave alone, and the junk ones.
 */
class PathRule(private val root: String) {

    val dirs = LinkedHashMap<String, FolderType?>()
    val excludedDirs = LinkedHashMap<String, FolderType?>()
    val junkDirs = mutableListOf<String>()

    fun getPath(): String = root

    fun addDir(dir: String, folderType: FolderType?) {
        dirs[dir] = folderType
    }

    fun excludeDir(dir: String, folderType: FolderType?) {
        excludedDirs[dir] = folderType
    }

    fun addJunkDir(dir: String) {
        junkDirs.add(dir)
    }
}
