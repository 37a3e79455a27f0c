package helpers.common.view.ext

import app.ads.AppConstants
import storage.common.base.data.prefs.DataStoreExt

/**
 * The sizes the feature pages cleaned: the bytes of the last clean of each shell, and the bytes of
 * all cleans so far (AppState.cleanSizeTotal).
 */
object ShellSizeProvider {

    private const val GB = 1024f * 1024f * 1024f

    private fun keyOf(shellId: Int) = AppConstants.ShellKeys.shellCleanSizeKey + "_" + shellId

    /** What the last clean of [shellId] freed, in GB; 0 before its first clean. */
    fun getShellCleanSize(shellId: Int): Float = DataStoreExt.getValue(keyOf(shellId), 0L) / GB

    /** Records that a clean of [shellId] freed [bytes]. */
    fun recordCleanSize(shellId: Int, bytes: Long) {
        DataStoreExt.put(keyOf(shellId), bytes)
        val total = DataStoreExt.getValue(AppConstants.ShellKeys.shellCleanSizeKey, 0L)
        DataStoreExt.put(AppConstants.ShellKeys.shellCleanSizeKey, total + bytes)
    }
}
