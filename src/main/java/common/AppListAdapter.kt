/*
 * Shows a list of AppInfo entries in a RecyclerView. Each row is inflated from one item layout,
 * its holder looks up the icon and name views once, and binding copies the entry's icon and name
 * into them.
 */
package common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.AppInfo

/**
 * A row of installed apps, each its icon over its name.
 */
class AppListAdapter(private val context: Context, private val apps: MutableList<AppInfo>) :
    RecyclerView.Adapter<AppListAdapter.AppHolder>() {

    class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_apk_icon)
        val name: TextView = view.findViewById(R.id.tv_apk_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(LayoutInflater.from(context).inflate(R.layout.scjIlrscc9lnzrsr, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        // The list is read by position on each bind, so a change to apps appears only after the
        // adapter is notified.
        val app = apps[position]
        holder.icon.setImageDrawable(app.appIcon)
        holder.name.text = app.appName
    }

    override fun getItemCount(): Int = apps.size
}
