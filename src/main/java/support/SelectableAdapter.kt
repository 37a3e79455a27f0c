package support

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A one-layout list whose rows can be chosen. Each item is held at most once; the chosen items keep
 * the order they were chosen in.
 */
abstract class SelectableAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    private val selected = mutableListOf<T>()

    fun isSelected(item: T): Boolean = selected.contains(item)

    fun select(item: T) {
        if (!selected.contains(item)) {
            selected.add(item)
        }
    }

    fun deselect(item: T, position: Int) {
        selected.remove(item)
    }

    fun selectedItems(): List<T> = selected.toList()

    fun selectionSize(): Int = selected.size

    /** Drops the choice and redraws every row, so no row stays marked. */
    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }
}
