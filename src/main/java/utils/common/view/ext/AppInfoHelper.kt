package utils.common.view.ext

import ad.nativead.topon.AppInfo
import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.format.Formatter
import java.io.File
import kotlin.random.Random

/**
 * The apps the user installed (system apps left out), with name, icon, package and the size of
 * their package file.
 */
object AppInfoHelper {

    /** The list last read by getInstalledAppList. */
    private var installedApps: List<AppInfo> = emptyList()

    fun getInstalledAppList(context: Context): MutableList<AppInfo> {
        val pm = context.packageManager
        val apps = pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map { app ->
                val bytes = app.sourceDir?.let { File(it).length() } ?: 0L
                AppInfo(
                    appName = app.loadLabel(pm).toString(),
                    appIcon = app.loadIcon(pm),
                    pkgName = app.packageName,
                    appSize = Formatter.formatFileSize(context, bytes),
                    appSizeF = bytes / (1024.0 * 1024.0 * 1024.0)
                )
            }
            .toMutableList()
        installedApps = apps.toList()
        return apps
    }

    /** A random count from 1 to the number of apps last listed, 0 when none was listed. */
    fun pickRandomIndex(): Int = if (installedApps.isEmpty()) 0 else Random.nextInt(installedApps.size) + 1
}
