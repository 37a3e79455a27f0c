package app.base.ui.dialog.core

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StyleRes

/**
 * A dialog without a title, configured fluently: its content view, its width as a fraction of the
 * screen width, where it sits on screen and its window animations. Width, gravity and animations
 * take effect when it is shown.
 */
open class BaseDialog(context: Context) : Dialog(context) {

    private var widthFraction = 0f
    private var gravity: Int? = null
    @StyleRes
    private var animations = 0

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    fun contentView(view: View): BaseDialog {
        setContentView(view)
        return this
    }

    /** Width as a fraction of the screen width, e.g. 0.95f; 0 keeps the content's width. */
    fun width(fraction: Float): BaseDialog {
        widthFraction = fraction
        return this
    }

    fun gravity(gravity: Int): BaseDialog {
        this.gravity = gravity
        return this
    }

    fun animations(@StyleRes style: Int): BaseDialog {
        animations = style
        return this
    }

    override fun onStart() {
        super.onStart()
        val window = window ?: return
        if (widthFraction > 0f) {
            val width = (context.resources.displayMetrics.widthPixels * widthFraction).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        gravity?.let { window.setGravity(it) }
        if (animations != 0) window.setWindowAnimations(animations)
    }
}
