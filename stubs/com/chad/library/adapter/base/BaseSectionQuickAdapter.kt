// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.BaseSectionQuickAdapter), which no
// Maven registry serves: a list of SectionEntity items where header items get the section-head layout and are bound
// through convertHeader(), the other items get the row layout and convert().
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder>(
    @param:LayoutRes private val sectionHeadResId: Int,
    @param:LayoutRes private val layoutResId: Int,
    data: List<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data?.toMutableList()) {

    companion object {
        const val HEADER_TYPE = -99
        const val NORMAL_TYPE = -100
    }

    protected abstract fun convertHeader(helper: VH, item: T)

    override fun getDefItemViewType(position: Int): Int =
        if (data[position].isHeader) HEADER_TYPE else NORMAL_TYPE

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(if (viewType == HEADER_TYPE) sectionHeadResId else layoutResId, parent, false)
        )

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == HEADER_TYPE) {
            convertHeader(holder, getItem(position - headerLayoutCount))
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
