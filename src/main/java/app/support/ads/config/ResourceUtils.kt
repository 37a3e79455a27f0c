package app.support.ads.config

import androidx.annotation.StringRes
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/** Text of a string resource, read through the app context. */
object ResourceUtils {

    fun getResourceText(@StringRes id: Int): String = AppContext.getContext().getString(id)
}
