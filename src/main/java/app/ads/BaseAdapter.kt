package app.ads

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BaseQuickAdapter over one row layout that keeps one selected row (single choice). The
 * selection is by item; the caller redraws the rows after changing it.
 */
abstract class BaseAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {

    private var selectedItem: T? = null

    fun isSelectedItem(item: T): Boolean = selectedItem != null && selectedItem == item

    fun setSelectedItem(item: T) {
        selectedItem = item
    }

    fun clearSelection() {
        selectedItem = null
    }

    /** Row taps: the adapter, the row view and the row's position in the data. */
    fun setOnItemClick(onClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        setOnItemClickListener { adapter, view, position -> onClick(adapter, view, position) }
    }

    /** Shows [list] as the rows. */
    fun setNewData(list: List<T>?) {
        setList(list)
    }
}
