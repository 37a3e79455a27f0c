package ad.nativead.topon

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/** Sets the layout manager and the adapter of this list. */
fun RecyclerView.setup(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    return this
}

/**
 * Watches the adapter of [recyclerView] from the owner's creation to its destruction and reports
 * whether it has no items: once at the start, then after every change. [emptyView], when given, is
 * shown while the list is empty and hidden otherwise.
 */
class DataEmptyObserver(
    private val recyclerView: RecyclerView,
    private val emptyView: View? = null,
    private val onEmptyChanged: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    private var adapter: RecyclerView.Adapter<*>? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = report()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = report()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = report()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = report()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = report()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Kept before the first report, which counts this adapter's items.
        adapter = recyclerView.adapter
        adapter?.let {
            it.registerAdapterDataObserver(dataObserver)
            report()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter = null
    }

    private fun report() {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        onEmptyChanged(empty)
    }
}

/** Reports whether the list of [recyclerView] is empty for this owner's life (see DataEmptyObserver). */
fun LifecycleOwner.observeDataEmpty(
    recyclerView: RecyclerView,
    emptyView: View? = null,
    onEmptyChanged: (Boolean) -> Unit
) {
    lifecycle.addObserver(DataEmptyObserver(recyclerView, emptyView, onEmptyChanged))
}
