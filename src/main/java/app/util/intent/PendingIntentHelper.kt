package app.util.intent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import screens.shell.clean.ui.result.ShellActivity
import java.util.Objects
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/**
 * The intents that open a feature page (ShellActivity) for a shell id, with the tag it reports.
 */
object PendingIntentHelper {

    fun shellIntent(context: Context, shellId: Int, tagId: String, isNotify: Boolean): Intent =
        Intent(context, ShellActivity::class.java)
            .putExtra("shell_id", shellId)
            .putExtra("tag_id", tagId)
            .putExtra("is_notify", isNotify)

    /**
     * A notification's tap: the feature page for [shellId] in a new task, told it came from a
     * notification. The page and tag are part of the request code, so a later notification's tap
     * does not rewrite the extras of one already shown.
     */
    fun createPendingIntent(requestCode: Int, shellId: Int, tagId: String): PendingIntent {
        val context = AppContext.getContext()
        val intent = shellIntent(context, shellId, tagId, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context, Objects.hash(requestCode, shellId, tagId), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
