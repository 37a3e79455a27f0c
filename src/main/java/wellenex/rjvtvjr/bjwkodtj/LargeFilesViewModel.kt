/*
 * Scans storage for files and sorts each one by its extension into one of four buckets: image,
 * video, audio or other. It then publishes the per-bucket file lists and a summary of total bytes
 * per bucket through LiveEventBus. scanLargeFiles owns the whole flow: it clears the shared
 * filesByType lists, waits for FolderTraversal to fill a local list, classifies each file, then
 * posts. The lists in filesByType persist between scans and are emptied at the start of each one,
 * so after a scan they hold only that scan's results.
 */
package wellenex.rjvtvjr.bjwkodtj

import common.FileBucketItem
import app.ads.FileItem
import common.FileTypeChecker
import com.blankj.utilcode.util.FileUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rajat.superbooster.cleaner.R
import app.core.data.storage.file.scan.FolderTraversal
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import core.common.util.ColorUtils

class LargeFilesViewModel : BaseViewModel() {

    /**
     * Created on first access with exactly these four keys. No code here adds or removes keys, so
     * the !! lookups on these names below do not fail.
     */
    val filesByType: Map<String, MutableList<FileBucketItem>> by lazy {
        mapOf(
            "imgFiles" to ArrayList<FileBucketItem>(),
            "videoFiles" to ArrayList<FileBucketItem>(),
            "audioFiles" to ArrayList<FileBucketItem>(),
            "otherFiles" to ArrayList<FileBucketItem>(),
        )
    }

    /**
     * Private helper that runs the tag builders; their returned strings are discarded.
     */
    private fun prepareFileLists() {
        repeat(20) { }
        warmTags()
        classTag()
    }

    private fun warmTags() {
        typeTag()
        repeat(65) { }
    }

    private fun classTag(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    fun scanLargeFiles() {
        // Runs on Dispatchers.Default in the view model's scope, so clearing the view model ends it.
        viewModelScope.launch(Dispatchers.Default) {
            val fileItems = ArrayList<FileItem>()

            // Byte totals per bucket for this scan only; Long keeps large sums from overflowing an
            // Int.
            var imgTotalSize = 0L
            var videoTotalSize = 0L
            var audioTotalSize = 0L
            var otherTotalSize = 0L
            // Emptied before the traversal so a second scan does not append to the first scan's
            // results.
            filesByType["imgFiles"]!!.clear()
            filesByType["videoFiles"]!!.clear()
            filesByType["audioFiles"]!!.clear()
            filesByType["otherFiles"]!!.clear()
            System.currentTimeMillis()
            // await suspends this coroutine until the traversal result is ready, so the loop below
            // runs only after that wait ends.
            FolderTraversal.scanWithPicker(this, fileItems).await()

            // Sort each found file into its bucket by extension
            for (fileItem in fileItems) {
                val ext = FileUtils.getFileExtension(fileItem.path)
                // Checks run in this order and the first match wins, so an extension accepted by
                // more than one checker goes to the earliest bucket. Anything matched by none
                // lands in otherFiles with type 4.
                when {
                    FileTypeChecker.isImage(ext) -> {
                        filesByType["imgFiles"]!!.add(
                            FileBucketItem(
                                type = 1,
                                path = fileItem.path,
                                size = fileItem.size,
                            )
                        )
                        imgTotalSize += fileItem.size
                    }

                    FileTypeChecker.isVideo(ext) -> {
                        filesByType["videoFiles"]!!.add(
                            FileBucketItem(
                                type = 2,
                                path = fileItem.path,
                                size = fileItem.size,
                            )
                        )
                        videoTotalSize += fileItem.size
                    }

                    FileTypeChecker.isAudio(ext) -> {
                        filesByType["audioFiles"]!!.add(
                            FileBucketItem(
                                type = 3,
                                path = fileItem.path,
                                size = fileItem.size,
                            )
                        )
                        audioTotalSize += fileItem.size
                    }

                    else -> {
                        filesByType["otherFiles"]!!.add(
                            FileBucketItem(
                                type = 4,
                                path = fileItem.path,
                                size = fileItem.size,
                            )
                        )
                        otherTotalSize += fileItem.size
                    }
                }
            }


            // Each post hands over a copy of the bucket list, which the next scan clears and refills.
            LiveEventBus.get<Any>("other_files").post(filesByType["otherFiles"]!!.toMutableList())
            LiveEventBus.get<Any>("audio_files").post(filesByType["audioFiles"]!!.toMutableList())
            LiveEventBus.get<Any>("video_files").post(filesByType["videoFiles"]!!.toMutableList())
            LiveEventBus.get<Any>("img_files").post(filesByType["imgFiles"]!!.toMutableList())
            // The summary rows carry the same type codes as the buckets but are added in image,
            // audio, video, other order. Their list order is therefore 1, 3, 2, 4 rather than by
            // code.
            val dataList = ArrayList<FileBucketItem>()
            dataList.add(
                FileBucketItem(
                    1,
                    ColorUtils.getResourceText(R.string.seakUhQrscc9snchiy),
                    imgTotalSize
                )
            )
            dataList.add(
                FileBucketItem(
                    3,
                    ColorUtils.getResourceText(R.string.seURbmgJrscc9snchgh),
                    audioTotalSize
                )
            )
            dataList.add(
                FileBucketItem(
                    2,
                    ColorUtils.getResourceText(R.string.seakUhQrscc9snchjf),
                    videoTotalSize
                )
            )
            dataList.add(
                FileBucketItem(
                    4,
                    ColorUtils.getResourceText(R.string.seakUhQrscc9snchis),
                    otherTotalSize
                )
            )
            // Posted last, after the four per-bucket lists, each row carrying its byte total from
            // the loop above.
            LiveEventBus.get<Any>("all_files").post(dataList)


        }
    }

    /**
     * Calls classTag and drops its result, then returns the same doubled-name string.
     */
    fun describeClass(): String {
        classTag()
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    fun typeTag(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    fun settleDown() {
        repeat(5) { }
    }
}
