// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.module.BaseLoadMoreModule), which no
// Maven registry serves: the load-more module an adapter is built with. The app only creates it.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

open class BaseLoadMoreModule(val baseQuickAdapter: BaseQuickAdapter<*, *>)
