// Stand-in for UltimateBarX (com.zackratos.ultimatebarx.ultimatebarx), which no Maven registry serves: colours the
// status bar of an activity and, unless it is asked to fit the window, lets the content draw under it.
package com.zackratos.ultimatebarx.ultimatebarx

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity

class BarConfig {
    @ColorInt
    var color: Int = Color.BLACK
    var fitWindow: Boolean = true

    /** A transparent bar over the content. */
    fun transparent(): BarConfig {
        color = Color.TRANSPARENT
        fitWindow = false
        return this
    }
}

@Suppress("DEPRECATION")
fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = config.color
    if (!config.fitWindow) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
