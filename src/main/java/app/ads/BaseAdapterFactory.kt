package app.ads

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * Factory for the load-more module
 */
interface BaseAdapterFactory {
    /**
     * Build the loadMore module
     */
    fun createLoadMoreModule(
        baseQuickAdapter: BaseQuickAdapter<*, *>
    ): BaseLoadMoreModule {
        // This is the default implementation; an implementer may override it to return a
        // customized module.
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
