package core.common.util

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/**
 * Resource and colour helpers that read through the app context.
 */
object ColorUtils {

    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(AppContext.getContext(), colorRes)
}
