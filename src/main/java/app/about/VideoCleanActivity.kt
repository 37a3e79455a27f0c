/*
 * Lists the device's videos in a selectable list and deletes the chosen ones through MediaStore.
 * Every load, the first one included, goes through refreshData: it fetches rows from the view
 * model on the IO dispatcher, submits a copy to GalleryAdapter and clears the selection. Row taps
 * reach toggleSelection through the adapter's click listener, which updates the adapter's
 * selectedItems and the delete button. Pressing delete stores the count, hands the URIs to
 * deleteImages and starts a reload at once. The system prompt's answer comes back to
 * onActivityResult under request code 1001, which plays the tip animation and reloads again.
 */
package app.about

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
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
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import ad.nativead.topon.VideoItem
import ad.nativead.topon.observeDataEmpty
import ads.manager.EventTracker
import app.clean.ui.base.BaseCleanAdActivity
import cleaner.app.clean.vm.VideoCleanViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBinding
import app.ads.OnItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.PermissionHelper
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show

/**
 * The generic arguments tie the screen to VideoCleanViewModel, which supplies the rows, and to
 * ResultPageBinding, which holds the views.
 */
class VideoCleanActivity :
    BaseCleanAdActivity<VideoCleanViewModel, ResultPageBinding>() {
    /**
     * Assigned in initView; toggleSelection, updateDeleteButton, refresh and refreshData read it,
     * so they depend on initView having created it.
     */
    private lateinit var galleryAdapter: GalleryAdapter
    /**
     * Holds the rows from the last load; refreshData clears it, then replaces it with the list
     * returned by the view model.
     */
    private var mediaList: MutableList<VideoItem>? = ArrayList()

    companion object Launcher {
        // Asks for storage permission first; only a granted answer logs the event and opens the
        // screen, and a denied one does nothing.
        fun launch(context: Context) {
            PermissionHelper.requestStorage(context) { granted ->
                if (granted) {
                    EventTracker.track("100032")
                    context.startActivity(Intent(context, VideoCleanActivity::class.java))
                }
            }
        }
    }

    /**
     * Shared with GalleryAdapter, which diffs each submitted list against the rows it already
     * shows.
     */
    private val diffCallback = MediaDiffCallback()

    /**
     * Flips the selection of the tapped row, refreshes the button text, and rebinds only that row
     * so its checkbox follows the new state.
     */
    private fun toggleSelection(position: Int) {
        galleryAdapter.currentList.let {
            // The position indexes the rows the adapter shows; mediaList is emptied while a reload
            // runs, before the adapter gets the new rows. Selection is matched by VideoItem equality.
            if (galleryAdapter.isSelected(it[position])) {
                galleryAdapter.deselect(it[position], position)
            } else {
                galleryAdapter.select(it[position])
            }
        }
        updateDeleteButton()
        galleryAdapter.notifyItemChanged(position)
    }


    /**
     * With a selection, the count goes into the button's format string, so three chosen videos put
     * 3 into app_delete_choose; with none the button is disabled and shows the plain text.
     */
    fun updateDeleteButton() {
        if (galleryAdapter.selectedCount > 0) {
            checkWifiPermission()
            isTaskOnTop()
            binding.btnDelete.isEnabled = true
            binding.btnDelete.setText(
                String.format(
                    ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.app_delete_choose),
                    galleryAdapter.selectedCount
                )
            )
        } else {
            binding.btnDelete.isEnabled = false
            binding.btnDelete.setText(
                ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.app_delete_choose_text)
            )
        }
    }


    /**
     * 会返回待删除素材的Uri,需要进行删除授权
     */
    var pendingDeleteUris: MutableList<Uri> = ArrayList()

    // How many videos the last delete asked for; the tip reads it, as the reload started in
    // refresh() has cleared the selection by the time the system prompt answers.
    private var deleteCount = 0


    /**
     * The {@param startActivityForResult} will callback {@link Activity#onActivityResult(int, int, Intent)}.
     * You should catch this callback to reload your photo list.
     */
    fun deleteImages(activity: Activity, pathList: List<Uri>) {
        // On Android 11 and later, one createDeleteRequest covers every URI, so the user answers a
        // single prompt, and its result comes back under request code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val contentResolver = activity.contentResolver
            isTaskOnTop()
            val pendingIntent = MediaStore.createDeleteRequest(contentResolver, pathList)
            getSimpleTagCopy()

            try {
                activity.startIntentSenderForResult(
                    pendingIntent.intentSender,
                    1001,
                    null,
                    0,
                    0,
                    0
                )
            } catch (e: IntentSender.SendIntentException) {
                // When the prompt cannot be started, the error is only printed and
                // onActivityResult receives no result.
                e.printStackTrace()
            }
        } else {
            // Below Android 11 each URI is deleted on its own, and each can raise its own
            // permission prompt.
            for (uri in pathList) {
                deleteImage(activity, uri)
            }
        }
    }

    /**
     * Runs only when ACCESS_WIFI_STATE is granted; the loop counts i from 0 to 4, and getSimpleTag
     * is called only when i equals 10.
     */
    private fun checkWifiPermission() {
        // 检查是否已经获取WiFi状态权限
        if (checkSelfPermission(
                Manifest.permission.ACCESS_WIFI_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            for (i in 0..4) {
                if (i == 10) {
                    getSimpleTag()
                }
            }
        }


    }

    /**
     * Walks the app's tasks and stops at the first one whose top activity has this class's name;
     * nothing is returned or stored.
     */
    private fun isTaskOnTop() {
        val taskOnTop = javaClass.name

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager != null) {
            for (task in activityManager.appTasks) {
                val taskInfo: ActivityManager.RecentTaskInfo? = task.taskInfo
                if (taskInfo != null) {
                    val topActivity = taskInfo.topActivity
                    if (topActivity != null) {
                        if (taskOnTop == topActivity.className) {
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * The {@param startIntentSenderForResult} will callback {@link Activity#onActivityResult(int, int, Intent)}.
     * You should catch this callback to reload your photo list.
     */
    fun deleteImage(activity: Activity, imgUri: Uri) {
        val contentResolver = activity.contentResolver
        waitLong()

        try {

            // A count of 1 means this URI's row was removed, which triggers a reload and a toast
            // carrying that count.
            val count = contentResolver.delete(imgUri, null, null)
            if (count == 1) {
                launch {
                    refreshData()
                    val format =
                        String.format(
                            ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.clean_img_tips),
                            count
                        )
                    ToastUtils.showShort(format)
                }
            }
        } catch (e: SecurityException) {
            // Android 10以下直接抛出异常
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                throw RuntimeException(e.message, e)
            }

            waitMedium()

            when (e) {
                is RecoverableSecurityException -> {
                    val intentSender =
                        e.userAction.actionIntent.intentSender
                    waitMedium()
                    // 收集待删除的图片的Uri的集合
                    try {
                        pendingDeleteUris.add(imgUri)
                        waitMedium()
                        activity.startIntentSenderForResult(
                            intentSender, 1001, null, 0, 0, 0, null
                        )
                    } catch (ie: IntentSender.SendIntentException) {
                        getSimpleTagCopy()
                        ie.printStackTrace()
                    }
                }

                else -> throw RuntimeException(
                    e.message,
                    e
                )
            }
        }
    }

    /**
     * Counts j from 0 to 89 with an empty body and then calls getSimpleTagCopy; it returns nothing
     * and changes no state.
     */
    fun waitLong() {
        for (j in 0..89) {
        }
        getSimpleTagCopy()

    }

    /**
     * mapNotNull drops selected items that have no contentUri, so deleteCount counts only those
     * with a URI: three selected with one null gives 2. The reload starts without waiting for the
     * system prompt, and onActivityResult reloads again once the prompt is answered.
     */
    fun refresh() {
        val selectedItems = galleryAdapter.selectedItems.mapNotNull {
            it.contentUri
        }
        deleteCount = selectedItems.size
        deleteImages(activity = this, selectedItems)
        lifecycleScope.launch {
            refreshData()
        }
    }

    /**
     * Runs as a coroutine. The slow media query runs on Dispatchers.IO, and the adapter and button
     * are updated after withContext returns.
     */
    suspend fun refreshData() {
        mediaList?.let {
            it.clear()
            getSimpleTag()
        }
        mediaList = withContext(Dispatchers.IO) {
            val res = viewModel.getVideoInFolder(
                this@VideoCleanActivity
            )
            return@withContext res
        }

        isTaskOnTop()
        // An empty result submits an empty list, drops the selection and disables the button, then
        // returns before the general path below.
        if (mediaList?.isEmpty() == true) {
            waitLong()

            waitLong()

            galleryAdapter.submitList( arrayListOf())
            galleryAdapter.clearSelection()
            updateDeleteButton()
            return
        }

        mediaList?.let {
            // Submits a copy, so the next reload's clear() on mediaList cannot change the list the
            // adapter is still diffing or showing.
            galleryAdapter.submitList(it.toList())
            waitLong()
        }

        // The selection is dropped after every reload, so videos chosen before it are unselected
        // even if they are still listed.
        galleryAdapter.clearSelection()

        isTaskOnTop()
        updateDeleteButton()
    }

    /**
     * Sets the screen title from the videos_clean string and gives the list a vertical
     * LinearLayoutManager.
     */
    override fun initData() {
        binding.title.initTitle(ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.videos_clean))
        binding.rvMedia.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Starts the first load, then wires the throttled delete button, creates the adapter, routes
     * row taps to toggleSelection and attaches the adapter to the list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        launch {
            refreshData()
        }
        isTaskOnTop()

        binding.btnDelete.setThrottledClickListener {
            EventTracker.track("100036")
            refresh()
        }

        binding.rvMedia.layoutManager = LinearLayoutManager(this@VideoCleanActivity)
        isTaskOnTop()

        galleryAdapter = GalleryAdapter(diffCallback)
        galleryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                toggleSelection(position)
            }
        })
        binding.rvMedia.adapter = galleryAdapter

        // Switches between the two containers as the list fills or empties: an empty list hides cl
        // and shows cl2, and a filled one does the reverse.
        observeDataEmpty(binding.rvMedia) { isEmpty ->
            binding.cl.apply {
                if (isEmpty) hide() else show()
            }
            binding.cl2.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    /**
     * Caches the views of one item_media_video row so that binding does not look them up again.
     */
    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView
        val thumbnail: ImageView = itemView.findViewById(com.sp.cl.R.id.image)
        val title: TextView = itemView.findViewById(com.sp.cl.R.id.title)
        val subtitle: TextView = itemView.findViewById(com.rajat.superbooster.cleaner.R.id.sub)
        val checkBox: CheckBox = itemView.findViewById(com.rajat.superbooster.cleaner.R.id.cb)
    }

    /**
     * The selection lives in selectedItems, apart from the list the adapter shows, and is matched
     * by VideoItem equality. An equal item in a newly submitted list therefore counts as selected
     * until clearSelection runs.
     */
    class GalleryAdapter(diffCallback: MediaDiffCallback)
        : ListAdapter<VideoItem, MediaViewHolder>(diffCallback) {
        val selectedItems = mutableListOf<VideoItem>()
        val selectedCount: Int
            get() = selectedItems.size

        /**
         * Adds only items not already held, so selectedCount counts distinct items.
         */
        fun select(selectedItem: VideoItem) {
            if (!selectedItems.contains(selectedItem)) {
                selectedItems.add(selectedItem)
            }
        }

        /**
         * Removes the first stored item equal to the given one; position plays no part in the
         * removal.
         */
        fun deselect(selectedItem: VideoItem, position: Int) {
            if (selectedItems.contains(selectedItem)) {
                selectedItems.remove(selectedItem)
            }
        }

        fun isSelected(selectedItem: VideoItem) = selectedItems.contains(selectedItem)

        fun clearSelection() {
            selectedItems.clear()
        }

        private var clickListener: OnItemClickListener? = null
        fun setOnItemClickListener(listener: OnItemClickListener) {
            clickListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(
                    com.rajat.superbooster.cleaner.R.layout.item_media_video,
                    parent, false
                )
            return MediaViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
            // The row's tag is set to its VideoItem.
            val item = getItem(position)
            holder.root.tag = item

            holder.title.text = item.name
            // The subtitle is the label plus the text after the last dot of the name, so
            // "clip.final.mp4" ends in ":mp4"; a name with no dot repeats the whole name.
            val split = item.name.split(".")
            val subtitle = ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.video_clean_format) + ":" + split.last()
            holder.subtitle.text = subtitle

            val checked = isSelected(item)
            holder.checkBox.isChecked = checked
            // thumbnail(0.33f) shows a version at a third of the size while the full preview
            // loads, cropped to fill the ImageView.
            Glide.with(holder.root)
                .load(item.preview)
                .thumbnail(0.33f)
                .centerCrop()
                .into(holder.thumbnail)

            // A click handler is attached only after a listener has been registered; it receives
            // the holder so the position can be read when the row is clicked.
            if (clickListener != null) {
                holder.root.setOnClickListener(VideoRowClickListener(this, holder))
            }
        }

        companion object {
            @JvmStatic
            fun onItemClickBridge(adapter: GalleryAdapter, holder: MediaViewHolder, view: View) {
                // Reads bindingAdapterPosition at click time rather than bind time, so a row moved
                // by a diff reports its current index.
                adapter.clickListener!!.onItemClick(view, holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Rows with the same name count as the same item and are updated in place; equals decides
     * whether a matched row needs rebinding.
     */
    class MediaDiffCallback : DiffUtil.ItemCallback<VideoItem>() {
        override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Calls getSimpleTagCopy, then returns the class's simple name joined to itself, so this class
     * gives VideoCleanActivityVideoCleanActivity.
     */
    fun getSimpleTag(): String {
        getSimpleTagCopy()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Returns the simple name joined to itself in the same way, without calling another method.
     */
    fun getSimpleTagCopy(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Counts i from 0 to 79 with an empty body; it returns nothing and changes no state.
     */
    fun waitMedium() {
        for (i in 0..79) {
        }
    }

    /**
     * Acts only on request code 1001 with RESULT_OK. A cancelled prompt leaves the list as the
     * reload started in refresh() left it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // On Android 10 the prompt allowed a video whose delete threw: it is deleted now
                // (one still waiting on its own prompt throws again and stays listed).
                pendingDeleteUris.removeAll { runCatching { contentResolver.delete(it, null, null) > 0 }.getOrDefault(false) }
                // The tip uses the count stored when the delete was asked for.
                val animaType = typeVideo
                getSimpleTag()
                getSimpleTag()

                // When the animation's callback runs, the tip view is hidden and the list reloads
                // so that deleted videos drop out.
                playAnima(
                    animaType,
                    String.format(
                        ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.clean_video_tips),
                        deleteCount
                    )
                ) {
                    binding.tvTips.hide()
                    launch {
                        refreshData()
                    }
                }
            }
        }

    }
}
