package app.about

import com.google.android.gms.ads.AdInspectorError

/** The about page's ad inspector (through AdInspectorListener). */
object OpenAdInspectorAction {

    /** The inspector closed; nothing follows, with or without an [error]. */
    @JvmStatic
    fun handleInspectorError(error: AdInspectorError?) {}
}
