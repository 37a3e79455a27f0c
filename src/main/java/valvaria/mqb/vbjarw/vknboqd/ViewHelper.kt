/*
 * Extension helpers that style and configure SuperTextView title bars, plus a lookup that unwraps
 * a Context to its Activity. initTitle colours the bar, sets the centre text and makes the left
 * icon run onClick or, without one, the activity's back handling.
 */
package valvaria.mqb.vbjarw.vknboqd

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.allen.library.SuperTextView
import com.rajat.superbooster.cleaner.R
import core.common.util.ColorUtils

fun SuperTextView.styleTextView() = apply {
    setLeftTextIsBold(true)
    setCenterTextIsBold(true)
    setRightTextIsBold(true)
}

/**
 * Recurses through each baseContext and returns null once the chain reaches a context that is
 * neither an Activity nor a wrapper.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun SuperTextView.initTitle(title: String, color: Int? = null, onClick: (() -> Unit)? = null) {
    color?.let { colorRes ->
        setBackgroundColor(ColorUtils.getColor(colorRes))
    } ?: run {
        setBackgroundColor(ColorUtils.getColor(R.color.colorPrimary))
    }

    setCenterString(title)

    // Runs onClick when given, otherwise goes back in the hosting activity
    setLeftImageViewClickListener {
        // When no Activity is found, the click does nothing, even if onClick was given.
        context.findActivity()?.let { activity ->
            onClick?.invoke() ?: activity.onBackPressed()
        }
    }
}

fun SuperTextView.resetState() {
    setLeftTvSelected(true)
    setCenterTvSelected(true)
    setRightTvSelected(true)
}

fun SuperTextView.enableOutline() = apply {
    setUseShape(true)
}

class ViewHelper {
    fun buildNameTag(): String {
        nameTag
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    /**
     * Uses the same rule as makeTag, so a class named Foo yields FooFoo.
     */
    val nameTag get() = javaClass.simpleName.let { if (it.isEmpty()) it else it + it }

    private fun busyWait() {
        for (i in 0..58) {}
    }
}
