package shared

import android.content.pm.PackageManager
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/**
 * Values the manifest declares as meta-data of the application (e.g. "ADMOB_APP_ID").
 */
object AppSettings {

    /** The meta-data value of [key] as text; "" when it is not declared. */
    fun getString(key: String): String {
        val context = AppContext.getContext()
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
