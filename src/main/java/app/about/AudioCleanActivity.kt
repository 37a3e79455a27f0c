/*
 * Lists audio files, lets the user tick rows and deletes the ticked files. refreshData loads the
 * list from the view model on the IO dispatcher and hands a copy to GalleryAdapter. Row taps go
 * through toggleSelection into the adapter's selectedItems, which is the only selection state, and
 * updateDeleteButton reflects it on the delete button. Deleting removes the files, rescans their
 * paths and reloads, and each reload clears the selection. galleryAdapter must be assigned in
 * initView before any refreshData reaches it.
 */
package app.about

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ads.OnItemClickListener

import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBinding
import app.clean.ui.base.BaseCleanAdActivity
import cleaner.app.clean.vm.AudioCleanViewModel

import ad.nativead.topon.MediaAudio
import ad.nativead.topon.observeDataEmpty

import ads.manager.EventTracker

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils

import com.rajat.superbooster.cleaner.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import valvaria.mqb.vbjarw.vknboqd.PermissionHelper
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show

class AudioCleanActivity : BaseCleanAdActivity<AudioCleanViewModel, ResultPageBinding>() {

    companion object {
        /**
         * The activity opens only when the storage request reports true; a refusal does nothing,
         * with no event logged.
         */
        fun launch(context: Context) {
            PermissionHelper.requestStorage(context) {
                if (it) {
                    EventTracker.logEvent("100033")
                    context.startActivity(Intent(context, AudioCleanActivity::class.java))
                }
            }
        }
    }

    /**
     * This becomes null if the IO load returns null.
     */
    private var mediaList: MutableList<MediaAudio>? = mutableListOf()
    private val diffCallback by lazy { MediaDiffCallback() }
    private lateinit var galleryAdapter: GalleryAdapter

    private suspend fun refreshData() {
        // mediaList stays empty while the IO load runs, so it cannot be relied on for row lookups
        // during a reload.
        mediaList?.clear()
        mediaList = withContext(Dispatchers.IO) { viewModel.getAudioInFolder(this@AudioCleanActivity) }
        // Only an empty result clears the list; a null result leaves the shown items as they are
        if (mediaList?.size == 0) {
            galleryAdapter.submitList(mutableListOf())
            galleryAdapter.clearSelected()
        } else {
            // toList hands the adapter its own copy, so a later mediaList?.clear() at the start of
            // the next refresh cannot change the rows ListAdapter is diffing or showing.
            mediaList?.let { galleryAdapter.submitList(it.toList()) }
            // Both branches drop the selection, because ticked items may no longer be in the new
            // list.
            galleryAdapter.clearSelected()
        }
        // Runs after clearSelected so the button always ends disabled with the no-selection text
        // after a reload.
        updateDeleteButton()
    }

    override fun initData() {
        binding.title.initTitle(ColorUtils.getResourceText(R.string.audios_clean))
    }

    override fun initView(bundle: Bundle?) {
        // Mended: started at once (lifecycleScope), the load reached galleryAdapter before it is
        // assigned below whenever the IO call ended without suspending, and the list stayed empty;
        // posted like the other media screens, it runs after initView.
        launch { refreshData() }
        binding.btnDelete.setThrottledClickListener {
            EventTracker.logEvent("100036")
            // Mended: the count was read after scanSelectedFiles, whose reload can clear the
            // selection at once when its IO load ends before it would suspend.
            val deleteCount = galleryAdapter.selectedItems.size
            scanSelectedFiles()
            val callBack = {
                binding.tvTips.hide()
            }
            // deleteCount is passed as the format argument, so deleting 3 ticked rows shows the
            // tips text formatted with 3.
            playAnima(typeAudio, String.format(
                ColorUtils.getResourceText(R.string.clean_voice_tips),
                deleteCount), callBack)
        }
        binding.rvMedia.layoutManager = LinearLayoutManager(this)
        checkTopTask()
        // Created before its click listener is set and before it is attached, so every row bound
        // afterwards gets a click handler.
        galleryAdapter = GalleryAdapter(diffCallback)
        galleryAdapter.setClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                toggleSelection(position)
            }
        })
        binding.rvMedia.adapter = galleryAdapter
        val emptyView = binding.cl2
        getClassTag()
        doubledClassName()
        // When the list is empty, cl is hidden and the cl2 empty view is shown; otherwise the
        // reverse.
        observeDataEmpty(binding.rvMedia) { empty ->
            if (empty) {
                binding.cl.hide()
            } else {
                binding.cl.show()
            }
            emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        }
    }

    private fun toggleSelection(position: Int) {
        // Membership is tested with contains, which uses MediaAudio equality, not the row
        // position.
        galleryAdapter.currentList.let {
            // position indexes the rows the adapter shows; mediaList is emptied while a reload
            // runs, before the adapter gets the new rows.
            if (galleryAdapter.isSelected(it[position])) {
                galleryAdapter.removeSelected(it[position], position)
            } else {
                galleryAdapter.addSelected(it[position])
            }
        }
        updateDeleteButton()
        // Rebinds only this row so its checkbox picks up the new membership state.
        galleryAdapter.notifyItemChanged(position)
    }

    private fun checkInternetPermission() {
        if (this.checkSelfPermission(Manifest.permission.INTERNET)
            == PackageManager.PERMISSION_GRANTED
        ) {
            for (i in 0..40) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    private fun findOwnTask() {
        val am = this.getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return
        val taskList = am.appTasks
        for (info in taskList) {
            val taskInfo = info.taskInfo ?: continue
            if (taskInfo.topActivity == null) continue
            if (this::class.java.name == taskInfo.topActivity!!.className) {
                break
            }
        }
    }

    private fun doubledClassName(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Driven by selectedCount: with 2 ticked rows the button is enabled and shows
     * app_delete_choose formatted with 2; with 0 it is disabled and shows the plain text.
     */
    fun updateDeleteButton() {
        if (galleryAdapter.selectedCount > 0) {
            binding.btnDelete.isEnabled = true
            binding.btnDelete.text = String.format(
                ColorUtils.getResourceText(R.string.app_delete_choose), galleryAdapter.selectedCount
            )
            checkInternetPermission()
        } else {
            binding.btnDelete.isEnabled = false
            binding.btnDelete.text = ColorUtils.getResourceText(R.string.app_delete_choose_text)
        }
    }

    /**
     * Rows keep their identity by path, so a reloaded file at the same path animates as a change
     * rather than a remove plus insert; contents are compared with MediaAudio equality.
     */
    private class MediaDiffCallback : DiffUtil.ItemCallback<MediaAudio>() {
        override fun areItemsTheSame(oldItem: MediaAudio, newItem: MediaAudio): Boolean {
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: MediaAudio, newItem: MediaAudio): Boolean {
            return oldItem == newItem
        }
    }

    fun checkTopTask() {
        val am = this.getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return
        val taskList = am.appTasks
        for (info in taskList) {
            val taskInfo = info.taskInfo ?: continue
            if (taskInfo.topActivity == null) continue
            if (this::class.java.name == taskInfo.topActivity!!.className) {
                break
            }
        }
    }

    fun busyWaitShort() {
        for (i in 0 until 40) {
        }
        getClassTag()
    }

    fun getClassTag(): String {
        doubledClassName()
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun scanSelectedFiles() {
        // This is the adapter's live list, not a copy; the reload started below clears it.
        val selectedItems = galleryAdapter.selectedItems
        checkTopTask()
        val selectedPaths = mutableListOf<String>()
        spinBriefly()
        getClassTag()

        // Paths are copied out first so the delete loop and the rescan work from a fixed list,
        // even after the selection is cleared.
        for (item in selectedItems) {
            busyWaitShort()
            getClassTag()
            getClassTag()
            selectedPaths.add(item.path)
        }

        for (path in selectedPaths) {
            // Deletes run one by one on the calling thread, before the coroutine below is
            // launched.
            FileUtils.delete(path)
        }

        // Rescan the deleted paths so the media store drops them, then reload the list
        lifecycleScope.launch {
            // Null MIME types and a null callback; the call only starts the scan, so refreshData
            // may run before the media store has caught up.
            MediaScannerConnection.scanFile(
                Utils.getApp(), selectedPaths.toTypedArray(), null, null)
            refreshData()
        }
    }

    private fun spinBriefly() {
        for (i in 0 until 17) {
        }
    }

    /**
     * Holds the selection beside the ListAdapter rows; selection entries are matched by equality
     * and survive a submitList until clearSelected is called.
     */
    class GalleryAdapter(diffCallback: DiffUtil.ItemCallback<MediaAudio>) :
        ListAdapter<MediaAudio, MediaViewHolder>(diffCallback) {
        val selectedItems: MutableList<MediaAudio> = mutableListOf()
        val selectedCount: Int get() = selectedItems.size
        private var clickListener: OnItemClickListener? = null

        fun setClickListener(listener: OnItemClickListener) {
            this.clickListener = listener
        }

        private fun onBindClick(holder: MediaViewHolder, v: View) {
            // bindingAdapterPosition is read at click time, so a row that moved after binding
            // still reports its current index.
            clickListener!!.onItemClick(v, holder.bindingAdapterPosition)
        }

        fun addSelected(item: MediaAudio) {
            // Guards against duplicates so selectedCount matches the number of distinct ticked
            // items.
            if (!selectedItems.contains(item)) {
                selectedItems.add(item)
            }
        }

        fun removeSelected(item: MediaAudio, position: Int) {
            // 先检查是否存在
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            }
        }

        fun isSelected(item: MediaAudio): Boolean {
            return selectedItems.contains(item)
        }

        fun clearSelected() {
            selectedItems.clear()
            // Rebinds every visible row so all checkboxes show unchecked.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media_video,
                parent, false)
            return MediaViewHolder(view)

        }

        override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
            val item = getItem(position)
            holder.thumbnail.setImageResource(R.mipmap.wdyxrscc9mmerylw)
            holder.rootView.tag = item
            holder.titleView.text = item.name
            // The subtitle joins the size, scaled by ConvertUtils to a fitting unit with two
            // decimals, and the date formatted by TimeUtils, separated by " | ".
            holder.subtitleView.text = "${ConvertUtils.byte2FitMemorySize(item.size, 2)} | " +
                    TimeUtils.millis2String(item.date)
            // Set on every bind because holders are reused; otherwise a recycled row could keep
            // another item's tick.
            holder.checkBox.isChecked = isSelected(item)

            if (clickListener != null) {
                // A new listener is attached on each bind, replacing any left from a previous item
                // in this holder.
                holder.rootView.setOnClickListener(AudioRowClickListener(this, holder))
            }
        }

        companion object {
            @JvmStatic
            fun onItemClick(adapter: GalleryAdapter, holder: MediaViewHolder, view: View) = adapter.onBindClick(holder, view)
        }
    }

    class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = itemView
        /**
         * Title and image ids come from com.sp.cl.R while sub and cb come from the app's R, all
         * looked up in item_media_video.
         */
        val thumbnail: ImageView = itemView.findViewById<ImageView>(com.sp.cl.R.id.image)
        val titleView: TextView = itemView.findViewById<TextView>(com.sp.cl.R.id.title)
        val subtitleView: TextView = itemView.findViewById<TextView>(R.id.sub)
        val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.cb)
    }
}
