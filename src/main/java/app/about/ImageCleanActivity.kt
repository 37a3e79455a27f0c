/*
 * Shows the device's images in a three-column grid, lets the user select some, and deletes the
 * selection through the media store. Taps toggle an item in the selectable adapter, and each
 * change resets the delete button's label and enabled state from the selection size. Pressing the
 * button collects the selected content URIs. On API 30 and up, one system delete request covers
 * them all; older versions delete each URI and, when the system asks for the user's consent, keep
 * it in pendingUris and show its prompt. A confirmed prompt returns through onActivityResult under
 * REQUEST_CODE_DELETE, which retries those URIs, plays the result animation with selectedCount and
 * reloads the list.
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
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import ads.manager.EventTracker
import app.clean.ui.base.BaseCleanAdActivity
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R
import valvaria.mqb.vbjarw.vknboqd.PermissionHelper
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.show
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBinding
import kotlinx.coroutines.launch
import ad.nativead.topon.MediaImage
import ad.nativead.topon.observeDataEmpty
import presentation.cleaner.media.state.ImageCleanViewModel
import support.SelectableAdapter

class ImageCleanActivity : BaseCleanAdActivity<ImageCleanViewModel, ResultPageBinding>() {
    /**
     * URIs whose delete needed the user's consent through a system prompt; onActivityResult
     * retries them after approval and drops each one that now deletes, so any that still fail stay
     * for a later result.
     */
    var pendingUris = mutableListOf<Uri>()
    private val adapter by lazy { MediaAdapter() }
    private val diffCallback by lazy { MediaDiffCallback() }
    /**
     * Count shown in the result tip; deleteImages sets it to the size of the list being deleted,
     * and it keeps its start value of 1 until then.
     */
    var selectedCount: Int = 1

    /**
     * Flips the tapped item's selection, then rebinds only that row so convert redraws its
     * checkbox from isSelected, and refreshes the button label.
     */
    private fun toggleSelection(position: Int) {
        if (adapter.isSelected(adapter.getItem(position))) {
            adapter.deselect(adapter.getItem(position), position)
        } else {
            adapter.select(adapter.getItem(position))
        }
        updateDeleteButton()
        adapter.notifyItemChanged(position)
    }

    private fun checkAccessWifiStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 57) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    // 遍历任务栈，查找栈顶为当前 Activity 的任务
    private fun checkForExistingTask() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in activityManager.appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null
                && javaClass.name == taskInfo.topActivity.className
            ) {
                break
            }
        }
    }

    fun deleteUri(context: Context, uri: Uri): Int {
        if (uri.toString().startsWith("content://")) {
            checkAccessWifiStatePermission()
            return context.contentResolver.delete(uri, null, null)
        }
        val file = UriUtils.uri2File(uri)
        if (file == null || !file.exists() || !file.isFile) {
            return -99
        }
        file.delete()
        return 1
    }

    // 删除单张图片
    fun deleteImage(activity: Activity, imgUri: Uri) {
        var contentResolver = activity.contentResolver
        try {
            var delUri = contentResolver.delete(imgUri, null, null)
            // Only a delete that removed exactly one row counts as done; zero rows leaves the tip
            // and the list untouched.
            if (delUri == 1) {
                var tvTips = binding.tvTips
                tvTips.hide()
                launch {
                    var tips = ColorUtils.getResourceText(R.string.clean_img_tips)
                    var size = selectedCount
                    val tipText = String.format(tips, size)
                    playAnima(this@ImageCleanActivity.typeImage, tipText) {

                    }
                    refreshData()
                }
            }
        } catch (e: SecurityException) {
            // RecoverableSecurityException exists only from API 29, so below that, and for any
            // other security failure, the error is rethrown wrapped in a RuntimeException.
            if (Build.VERSION.SDK_INT < 29) {
                var message = e.message
                throw RuntimeException(message, e)
            } else if (e !is RecoverableSecurityException) {
                var message = e.message
                throw RuntimeException(message, e)
            } else {
                checkInternetPermission()

                checkAccessWifiStatePermission()
                var recoverableSecurityException = e
                var userAction = recoverableSecurityException.userAction
                var actionIntent = userAction.actionIntent
                var intentSender = actionIntent.intentSender
                try {
                    // The URI is recorded before the prompt starts, so that a RESULT_OK in
                    // onActivityResult can delete it again; if starting the prompt fails, the URI
                    // still stays listed.
                    pendingUris.add(imgUri)

                    activity.startIntentSenderForResult(
                        intentSender,
                        REQUEST_CODE_DELETE,
                        null,
                        0,
                        0, 0, null
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    checkNetworkStatePermission()
                    sendEx.printStackTrace()
                }

            }
        }

    }

    // 删除多张图片（Android 11+ 兼容方案）
    fun deleteImages(activity: Activity, pathList: List<Uri>) {
        var images = pathList.size
        // Set before any deletion because the result tip, shown later by deleteImage or
        // onActivityResult, formats this number, e.g. 3 for a three-image list.
        selectedCount = images
        checkForExistingTask()

        if (Build.VERSION.SDK_INT >= 30) {
            checkForExistingTask()
            var contentResolver = activity.contentResolver
            checkForExistingTask()
            // One system request asks consent for the whole list; the media store performs the
            // deletion itself, and the outcome arrives in onActivityResult.
            var createDeleteRequest = MediaStore.createDeleteRequest(
                contentResolver,
                pathList
            )
            checkInternetPermission()
            try {
                activity.startIntentSenderForResult(
                    createDeleteRequest.intentSender, REQUEST_CODE_DELETE, null, 0, 0, 0
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }

        } else {
            // Each URI is deleted in turn; each one that needs consent starts its own prompt and
            // is added to pendingUris.
            var pathListSize = pathList.size
            for (i in 0 until pathListSize) {
                deleteImage(activity, pathList.get(i))
            }

        }
    }

    // 删除多个路径列表（逐个删除）
    fun deleteUris(activity: Activity, uri: List<Uri>) {
        // Calls deleteUri for each item and ignores the returned counts, with no prompt and no
        // tip.
        var uriSize = uri.size
        for (i in 0..<uriSize) {
            deleteUri(activity, uri.get(i))
        }

    }

    fun refresh() {
        val selectedPaths = mutableListOf<Uri>()
        for (image in adapter.selectedItems()) {
            getSimpleNameTag()
            getSimpleNameTag()
            getSimpleNameTag()
            selectedPaths.add(image.contentUri)
        }

        // refreshData is launched right after deletion starts, without waiting for a prompt's
        // answer, so the list reloads and the selection clears while a prompt may still be open; a
        // later RESULT_OK reloads again.
        deleteImages(this, selectedPaths)
        launch {
            refreshData()
        }

    }

    /**
     * Reloads items from the view model and hands them to the adapter's diff so only changed rows
     * update; updateDeleteButton must run after clearSelection so the button ends disabled with
     * its plain label.
     */
    suspend fun refreshData() {
        var loadItems = viewModel.loadItems(this)
        adapter.setDiffNewData(loadItems)
        adapter.clearSelection()
        checkForExistingTask()
        checkAccessWifiStatePermission()
        updateDeleteButton()
    }

    fun updateDeleteButton() {
        // With one or more items selected, the button is enabled and its label formats the
        // selection size into the resource string, e.g. 4 selected gives that string filled with
        // 4; with none it is disabled.
        if (adapter.selectionSize() > 0) {
            checkNetworkStatePermission()
            binding.btnDelete.isEnabled = true
            checkAccessWifiStatePermission()
            checkAccessWifiStatePermission()
            checkAccessWifiStatePermission()
            val btnDelete = binding.btnDelete
            checkNetworkStatePermission()
            val text = String.format(
                ColorUtils.getResourceText(R.string.app_delete_choose),
                adapter.selectionSize()
            )
            checkNetworkStatePermission()
            btnDelete.text = text
        } else {
            binding.btnDelete.isEnabled = false
            binding.btnDelete.text = ColorUtils.getResourceText(R.string.app_delete_choose_text)
        }
    }

    fun checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 35) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    // 检查网络状态权限状态
    fun checkNetworkStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 94) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    // 获取拼接两次的类简单名
    fun getSimpleNameTag(): String {
        val simpleName = javaClass.simpleName
        // An empty simple name comes back unchanged; otherwise e.g. "Ab" becomes "AbAb".
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed answer to this screen's delete prompt is handled; a cancelled prompt
        // leaves pendingUris and the list as they are.
        if (requestCode == REQUEST_CODE_DELETE && resultCode == RESULT_OK) {
            // On API 29 the prompt allowed an image whose delete threw: it is deleted now (one
            // still waiting on its own prompt throws again and stays listed).
            pendingUris.removeAll { runCatching { contentResolver.delete(it, null, null) > 0 }.getOrDefault(false) }
            // Plays the result animation with selectedCount, hides the tip when it ends, then
            // reloads so deleted images drop out of the grid.
            launch {
                var tips = ColorUtils.getResourceText(R.string.clean_img_tips)
                var size = selectedCount
                val tipText = String.format(tips, size)
                playAnima(this@ImageCleanActivity.typeImage, tipText) {
                    binding.tvTips.hide()
                }
                refreshData()
            }

        }
    }

    override fun initData() {
        var title = binding.title
        title.initTitle(ColorUtils.getResourceText(R.string.phtots_clean))
    }

    override fun initView(savedInstanceState: Bundle?) {
        launch {
            refreshData()
        }

        // The click is throttled and tracked before refresh collects the selection and starts
        // deletion.
        binding.btnDelete.setThrottledClickListener {
            EventTracker.track("100036")
            refresh()
        }
        checkAccessWifiStatePermission()
        binding.rvMedia.layoutManager = GridLayoutManager(this, 3)
        getSimpleNameTag()
        binding.rvMedia.adapter = adapter
        checkAccessWifiStatePermission()
        getSimpleNameTag()
        // The adapter position is passed straight to toggleSelection, which reads the item at that
        // position.
        adapter.setOnItemClickListener { _, _, position ->
            toggleSelection(position)
        }
        adapter.setDiffCallback(diffCallback)
        val rvMedia = binding.rvMedia
        val cl2 = binding.cl2
        // When the grid has no data, the content group cl is hidden and cl2 is shown instead;
        // otherwise the reverse.
        observeDataEmpty(rvMedia) { isEmpty: Boolean ->
            val cl = binding.cl
            if (isEmpty) {
                cl.hide()
            } else {
                cl.show()
            }
            cl2.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val REQUEST_CODE_DELETE: Int = 1001
        /**
         * Opens the screen only after PermissionHelper reports storage access granted; a denial
         * starts nothing.
         */
        fun launch(context: Context) {
            PermissionHelper.requestStorage(context) { granted ->
                if (granted) {
                    EventTracker.track("100031")
                    context.startActivity(Intent(context, ImageCleanActivity::class.java))
                }
            }
        }
    }

    private class MediaAdapter : SelectableAdapter<MediaImage, BaseViewHolder>(R.layout.item_photo_basic) {
        override fun convert(holder: BaseViewHolder, item: MediaImage) {
            Glide.with(holder.itemView)
                .load(item.path)
                .centerCrop()
                .into(holder.getView<ImageView>(com.sp.cl.R.id.h1))
            // The checkbox view's selected state mirrors the adapter's selection, which
            // toggleSelection changes before rebinding the row.
            holder.getView<ImageView>(R.id.cb_choose).isSelected = isSelected(item)
        }
    }

    private class MediaDiffCallback :
        DiffUtil.ItemCallback<MediaImage>() {
        /**
         * Items are matched by path, and contents also compare only the path, so the diff never
         * rebinds an item whose path is unchanged.
         */
        override fun areItemsTheSame(oldItem: MediaImage, newItem: MediaImage): Boolean {
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: MediaImage, newItem: MediaImage): Boolean {
            return oldItem.path == newItem.path
        }
    }

}
