package app.base.util.resource

import androidx.annotation.StringRes
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/**
 * Reads the app's resources through the application context, for code that has no context of its
 * own at hand (views drawing text, dialogs built from tables).
 */
object ResourceHelper {

    @JvmStatic
    fun getResourceText(@StringRes id: Int): String = AppContext.instance().getString(id)
}
