package unnamed

import android.content.Context
import android.content.pm.PackageManager
import app.ads.AppDirRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.ads.FileDeleter
import app.ads.FileItem
import app.ads.RootPaths
import app.ads.SystemDirs
import ad.nativead.topon.FileItem as FileEntry
import ad.nativead.topon.FileGroup
import app.cleaner.core.base.srv.AppRuleRegistry
import app.core.data.storage.file.scan.FolderTraversal
import shared.FileSizes
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object JunkHelper {
    /**
     * Zero means idle and one means a scan is running; scan returns at once while it is nonzero.
     */
    private var scanning = 0

    /** The running scan, given back to a caller that asks while it runs. */
    private var scanJob: Job? = null

    private const val APK_FILE = "apkFiles"
    private const val SYSTEM = "system"
    private const val EMPTY_FOLDERS = "emptyFolders"
    private const val UNINSTALL = "uninstall"

    /**
     * Holds exactly these four keys, so the non-null lookups on them elsewhere in this object
     * always succeed.
     */
    val categories: Map<String, MutableList<FileItem>> by lazy {
        mapOf(
            APK_FILE to mutableListOf(),
            EMPTY_FOLDERS to mutableListOf(),
            UNINSTALL to mutableListOf(),
            SYSTEM to mutableListOf()
        )
    }


    private fun existsInRoot(s: String): Boolean {
        val rootDirs = RootPaths.rootDir()
        var rootPath = rootDirs!!.path



        // Joins the parts with exactly one slash: root "/sdcard" and "/Android/x" give
        // "/sdcard/Android/x".
        if (!rootPath.endsWith("/")) rootPath += "/"

        var s = s

        if (s.startsWith("/")) {
            s = s.substring(1)
        }

        val path = rootPath + s

        return File(path).exists()
    }


    /**
     * Returns false for a missing package as well as a disabled one, so leftovers of uninstalled
     * apps are counted too.
     */
    private fun isAppEnabled(context: Context, pkgName: String): Boolean {
        var enabled = false
        try {
            val packageManager = context.packageManager
            val info = packageManager.getApplicationInfo(pkgName, 0)
            enabled = info.enabled
        } catch (_: PackageManager.NameNotFoundException) {
        }

        return enabled
    }

    fun deleteAll() {

        // Skips blank and literal "null" paths, compared after trimming and ignoring case.
        categories.values.asSequence().flatten().filter {
            !it.path.trim()
                .equals("null", ignoreCase = true) && !it.path.trim().isEmpty()
        }.forEach {
            FileDeleter.delete(it.path)
        }
    }

    /**
     * Items that are neither FileGroup nor FileEntry are ignored, and a chosen folder deletes
     * only its sub entries, not its own path.
     */
    fun deleteSelected(list: List<Any?>?) {

        list?.forEach { item ->
            if (item is FileGroup) {
                if (item.isChoose) {
                    // Sub entries follow the selection state of their folder
                    item.jsonSublist.forEach {
                        if (item.isChoose && !it.path.trim()
                                .equals("null", ignoreCase = true) && !it.path.trim().isEmpty()
                        ) {
                            FileDeleter.delete(it.path)
                        }
                    }
                }
            }
            if (item is FileEntry) {
                if (item.isChoose && !item.path.trim()
                        .equals("null", ignoreCase = true) && !item.path.trim().isEmpty()
                ) {
                    FileDeleter.delete(item.path)
                }
            }
        }
    }

    /** Mended: gives the scan's Job, so that callers can wait for the results. */
    fun scan(context: Context): Job? {
        if (scanning != 0) {
            return scanJob
        }

        val application = context.applicationContext

        // Set before the launch, so a second call made before the coroutine starts waits on it.
        scanning = 1
        scanJob = CoroutineScope(Dispatchers.IO).launch {
            // The three jobs run concurrently, each clearing and refilling only its own category
            // lists.
            val one = async {
                categories[APK_FILE]!!.clear()
                categories[EMPTY_FOLDERS]!!.clear()
                FolderTraversal.scanWithPickers(
                    this,
                    categories[APK_FILE]!!,
                    categories[EMPTY_FOLDERS]!!
                ).await()
            }
            val two = async {
                FolderTraversal.collectDirEntries(SystemDirs.systemDirs()).run {
                    categories[SYSTEM]!!.clear()
                    forEach {
                        // Clamps negative sizes to zero.
                        val size = 0L.coerceAtLeast(it.size)
                        categories[SYSTEM]!!.add(
                            FileItem(
                                it.path,
                                size
                            )
                        )
                    }
                }
            }
            val three = async {
                val pool = AppRuleRegistry()
                AppDirRegistry(pool).registerAppDirs()
                categories[UNINSTALL]!!.clear()
                val paths = mutableListOf<String>()
                var size = 0L
                // Leftover directories of apps that are not installed or disabled
                pool.getAllBuilders().forEach { builder ->
                    if (!isAppEnabled(application, builder.pkgName)) {
                        builder.getRules().forEach { rule ->
                            if (existsInRoot(rule.getPath())) {
                                val path = RootPaths.nameOf(rule.getPath())
                                // Several rules can name the same folder, so each path is listed
                                // only once.
                                if (!paths.contains(path)) {
                                    paths.add(path)
                                    RootPaths.remove(path)
                                    // Mended: was 0L.coerceAtLeast(0L), always 0.
                                    size = FileSizes.sizeOf(path)
                                    categories[UNINSTALL]!!.add(
                                        FileItem(
                                            path,
                                            size
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                pool
            }
            // Reset only after all three jobs have ended, even by a failure, which allows the next
            // scan to start.
            try {
                one.await()
                two.await()
                three.await()
            } finally {
                scanning = 0
            }
        }
        return scanJob
    }
}
