// Stand-in for BRV (com.drake.brv.BindingAdapter), which no Maven registry serves: a RecyclerView adapter over a
// list of models of several types, each type with its own row layout (the layout id is the view type). It binds rows
// through onBind, reports clicks on views of a row, keeps a checked state per row, and expands or collapses group
// models (ItemExpand) into their sublists.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.drake.brv.listener.ItemDifferCallback

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout chooser; the first class the model is an instance of wins. */
    val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any?.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    var itemDifferCallback: ItemDifferCallback = ItemDifferCallback.DEFAULT

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private var lastClickTime = 0L

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Clicks on the views with [id] in a row, at most one every 500 ms. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block to true }
    }

    /** Clicks on the views with [id] in a row, every one of them. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block to false }
    }

    // <editor-fold desc="models">
    private var _data: MutableList<Any?>? = null

    /** The rows: the models given, with the sublists of expanded groups flattened in after their group. */
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList -> flat(value)
                else -> flat(value.toMutableList())
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** Appends [models] (flattened like [BindingAdapter.models]) at [index], -1 for the end. */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val added = flat(models.toMutableList())
        val data = _data ?: mutableListOf<Any?>().also { _data = it }
        val at = if (index < 0 || index > data.size) data.size else index
        data.addAll(at, added)
        if (animation) notifyItemRangeInserted(at, added.size) else notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position] as M

    /** Gives every group its index among its siblings and puts the sublists of expanded groups after them. */
    private fun flat(list: MutableList<Any?>): MutableList<Any?> {
        var i = 0
        var groupIndex = 0
        while (i < list.size) {
            val item = list[i]
            i++
            if (item is ItemExpand) {
                item.itemGroupPosition = groupIndex++
                val sublist = item.itemSublist
                if (item.itemExpand && !sublist.isNullOrEmpty()) {
                    val children = flat(sublist.toMutableList<Any?>())
                    list.addAll(i, children)
                    i += children.size
                }
            }
        }
        return list
    }
    // </editor-fold>

    // <editor-fold desc="checked state">
    val checkedPosition = mutableListOf<Int>()

    val checkedCount: Int get() = checkedPosition.size

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun isCheckedAll(): Boolean = itemCount > 0 && checkedPosition.size == itemCount

    /** Sets the row at [position] checked or not; a change is reported to onChecked. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checked == checkedPosition.contains(position)) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    /** The models of the checked rows, in the order they were checked. */
    fun <M> getCheckedModels(): List<M> = checkedPosition.map { getModel<M>(it) }
    // </editor-fold>

    // <editor-fold desc="groups">
    /** Expands the group at [position] when it is collapsed, collapses it otherwise; the number of rows changed. */
    fun expandOrCollapse(position: Int): Int {
        val group = getModel<Any?>(position) as? ItemExpand ?: return 0
        return if (group.itemExpand) collapse(position) else expand(position)
    }

    fun expand(position: Int): Int {
        val group = getModel<Any?>(position) as? ItemExpand ?: return 0
        if (group.itemExpand) return 0
        group.itemExpand = true
        val children = flat(group.itemSublist.orEmpty().toMutableList<Any?>())
        _data!!.addAll(position + 1, children)
        notifyItemChanged(position)
        notifyItemRangeInserted(position + 1, children.size)
        return children.size
    }

    fun collapse(position: Int): Int {
        val group = getModel<Any?>(position) as? ItemExpand ?: return 0
        if (!group.itemExpand) return 0
        val count = flatCount(group)
        group.itemExpand = false
        repeat(count) { _data!!.removeAt(position + 1) }
        notifyItemChanged(position)
        notifyItemRangeRemoved(position + 1, count)
        return count
    }

    /** Rows shown under an expanded group: its sublist and, recursively, that of its expanded children. */
    private fun flatCount(group: ItemExpand): Int {
        if (!group.itemExpand) return 0
        return group.itemSublist.orEmpty().sumOf { 1 + if (it is ItemExpand) flatCount(it) else 0 }
    }
    // </editor-fold>

    override fun getItemCount(): Int = _data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val block = typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No addType for ${model?.javaClass?.name} at position $position")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, listener) ->
            val (block, debounce) = listener
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = System.currentTimeMillis()
                if (debounce && now - lastClickTime < 500) return@setOnClickListener
                lastClickTime = now
                holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = getModel<Any?>(position)
        (model as? ItemPosition)?.itemPosition = position
        holder._data = model
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        internal var _data: Any? = null

        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        fun expandOrCollapse(): Int = this@BindingAdapter.expandOrCollapse(layoutPosition)
    }
}
