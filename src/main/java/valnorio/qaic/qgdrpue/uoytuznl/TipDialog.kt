package valnorio.qaic.qgdrpue.uoytuznl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.base.ui.dialog.core.BaseDialog
import com.rajat.superbooster.cleaner.R

/**
 * A tip with a message, an OK button that runs the callback (which decides whether to dismiss) and
 * a Cancel button that dismisses.
 */
class TipDialog(context: Context) : BaseDialog(context) {

    private var callback: (() -> Unit)? = null
    private val tvContent: TextView

    init {
        val view = View.inflate(context, R.layout.tip_dialog, null)
        contentView(view)
            .width(0.85f)
            .gravity(Gravity.CENTER)
        tvContent = view.findViewById<TextView>(R.id.tv_tip_content)!!
        view.findViewById<View>(R.id.btn_tip_ok)!!.setOnClickListener { callback?.invoke() }
        view.findViewById<View>(R.id.btn_tip_cancel)!!.setOnClickListener { dismiss() }
    }

    fun setContent(content: String) {
        tvContent.text = content
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
