package valnorio.qaic.qgdrpue.uoytuznl

import android.content.Context
import android.view.View

/**
 * Builds the custom view of each tab and fills it for its position.
 */
interface TabAdapter<T : View> {

    fun getCustomView(context: Context): T

    fun onTabInit(tabView: T, position: Int)
}

/** Selected tabs at 16sp, the others at 14sp, bold when selected. */
val defaultScaleConfig = TextScaleConfig(16, 14)
