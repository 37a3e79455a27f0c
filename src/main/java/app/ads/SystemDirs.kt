package app.ads

import shared.DirEntry

/** Folders below the storage root where the system and apps leave caches, thumbnails and logs. */
object SystemDirs {

    private val dirs = listOf(
        "DCIM/.thumbnails",
        "Pictures/.thumbnails",
        "Movies/.thumbnails",
        "Music/.thumbnails",
        "LOST.DIR",
        ".cache",
        "cache",
        ".temp",
        "temp",
        "tmp",
        "log",
        "logs",
        "Download/.temp",
        "Android/data/.nomedia_cache",
        "tencent/MicroMsg/xlog",
        "tencent/MobileQQ/log",
        "bugreports",
        "crash",
    )

    fun systemDirs(): List<DirEntry> = dirs.map { DirEntry(it) }
}
