package common

import android.util.TypedValue
import android.widget.TextView

object TextSizes {

    /** Sets [textView]'s text size in sp. */
    fun applyTextSize(textView: TextView, sizeSp: Int) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }
}
