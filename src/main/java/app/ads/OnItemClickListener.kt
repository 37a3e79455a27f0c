package app.ads

import android.view.View

/** A tap on a list row, with the row's position in the adapter. */
interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
