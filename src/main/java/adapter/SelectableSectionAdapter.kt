package adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A section list (head layout for header items, item layout for the rest) that keeps which items
 * the user selected. Items are matched by equality.
 */
abstract class SelectableSectionAdapter<T : SectionEntity, VH : BaseViewHolder>(
    @LayoutRes sectionHeadResId: Int,
    @LayoutRes layoutResId: Int
) : BaseSectionQuickAdapter<T, VH>(sectionHeadResId, layoutResId) {

    private val selected = mutableListOf<T>()

    fun isItemSelected(item: T): Boolean = selected.contains(item)

    fun selectItem(item: T, position: Int) {
        if (!item.isHeader && !selected.contains(item)) selected.add(item)
        notifyItemChanged(position + headerLayoutCount)
    }

    fun deselectItem(item: T) {
        selected.remove(item)
    }

    /** A copy of the selected items, in the order they were selected. */
    fun selectedItems(): List<T> = selected.toList()

    fun selectedCount(): Int = selected.size

    /** Forgets the selected items that are no longer listed and rebinds every row. */
    fun refreshList() {
        selected.retainAll(data)
        notifyDataSetChanged()
    }
}
