package shared

import storage.common.base.data.prefs.DataStoreExt

/** When the result page of each feature page (shell) was last shown. */
object ShellRecorder {

    private const val KEY_PREFIX = "shell_record_"

    fun record(shellId: Int) {
        DataStoreExt.put(KEY_PREFIX + shellId, System.currentTimeMillis())
    }

    /** When [shellId]'s result page was last shown; 0 when never. */
    fun lastRecorded(shellId: Int): Long = DataStoreExt.getValue(KEY_PREFIX + shellId, 0L)
}
