// Stand-in for BRV (com.drake.brv.listener.ItemDifferCallback), which no Maven registry serves: how two models are
// compared when the list is diffed. By default a model is the same item and has the same contents when it is equal.
package com.drake.brv.listener

interface ItemDifferCallback {

    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null

    companion object DEFAULT : ItemDifferCallback
}
