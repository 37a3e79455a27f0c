package app.ads

import android.content.Intent
import android.os.Bundle
import app.about.PopupActivity2
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/**
 * Starts the popup activity with the popup's extras.
 */
object ProcessHelper {

    /**
     * [type] is 2 from Android 12 (S) on, 1 before; both start the activity here, in a new task
     * since the app context starts it. [bundle] goes under [key].
     */
    fun send(type: Int, key: String, bundle: Bundle) {
        val context = AppContext.getContext()
        val intent = Intent(context, PopupActivity2::class.java)
        intent.putExtra(key, bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Logger.logVerbose("popup start, type $type")
        context.startActivity(intent)
    }
}
