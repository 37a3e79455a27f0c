/*
 * Shows AppInfo rows through ListAdapter, diffed by the given callback, and keeps a selection list
 * apart from the submitted list. select and deselect change only that list and redraw nothing;
 * onBindViewHolder reads it for the check mark, so the caller redraws changed rows, while
 * clearSelection redraws every row itself.
 */
package app.ads

import ad.nativead.topon.AppInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rajat.superbooster.cleaner.R

/**
 * The installed apps (icon, name, size) with the ones the user selected. A tap on a row goes to the
 * click listener with the row's position; the selection is kept by AppInfo equality.
 */
class AppAdapter(diffCallback: DiffUtil.ItemCallback<AppInfo>) : ListAdapter<AppInfo, AppAdapter.AppViewHolder>(diffCallback) {

    /**
     * Kept across submitList calls, so an app no longer listed stays selected until it is
     * deselected or cleared.
     */
    private val selected = mutableListOf<AppInfo>()
    private var clickListener: OnItemClickListener? = null

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val size: TextView = itemView.findViewById(R.id.tv_size)
        val choose: ImageView = itemView.findViewById(R.id.cb_choose)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    fun isSelected(item: AppInfo): Boolean = selected.contains(item)

    fun select(item: AppInfo) {
        // The contains check keeps duplicates out, so getSelectedCount counts each equal app once.
        if (!selected.contains(item)) selected.add(item)
    }

    fun deselect(item: AppInfo) {
        selected.remove(item)
    }

    /** A copy of the selected apps, in the order they were selected. */
    fun getSelected(): List<AppInfo> = selected.toList()

    fun getSelectedCount(): Int = selected.size

    fun clearSelection() {
        selected.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val holder = AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_uninstall, parent, false))
        // Set once per holder, the listener reads bindingAdapterPosition at tap time, so a
        // recycled holder reports the row it now shows.
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            // NO_POSITION, as for a row being removed, drops the tap.
            if (position != RecyclerView.NO_POSITION) clickListener?.onItemClick(v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = getItem(position)
        holder.icon.setImageDrawable(app.appIcon)
        holder.name.text = app.appName
        holder.size.text = app.appSize
        holder.choose.isSelected = isSelected(app)
    }
}
