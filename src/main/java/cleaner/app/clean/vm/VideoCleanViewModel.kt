/*
 * Loads the device's external video library from MediaStore into VideoItem objects on
 * Dispatchers.IO. A row becomes an item only when its file still exists. Size and time are taken
 * from the file itself, and a content URI is built from the row id.
 */
package cleaner.app.clean.vm

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ad.nativead.topon.VideoItem
import java.io.File

class VideoCleanViewModel : BaseViewModel() {

    private fun describeFull(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    suspend fun getVideoInFolder(context: Context): MutableList<VideoItem> {
        return withContext(Dispatchers.IO) {
            val mVideoFolders: MutableList<VideoItem> = ArrayList()
            val allVideosUri =
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val cursor = context.contentResolver.query(
                allVideosUri, null, null, null, null
            )
            if (cursor != null) {
                try {
                    // The _ID index is looked up once before the loop, while DATA is looked up on
                    // every row. A missing column throws, the catch below handles it, and whatever
                    // has been collected is returned.
                    val videoIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    // The result is not checked, so on an empty cursor the first getLong throws
                    // and the method returns an empty list.
                    cursor.moveToFirst()

                    do {
                        val id = cursor.getLong(videoIdColumn)
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                        )

                        val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val file = File(data)
                        if (file.exists()) {
                            val dateAdded = file.lastModified()
                            // The path fills the first and fifth arguments and file.name fills the
                            // fourth; for /sdcard/DCIM/clip.mp4 that name is clip.mp4.
                            mVideoFolders.add(VideoItem(data, dateAdded, file.length(), file.name, data, contentUri))
                        }
                    } while (cursor.moveToNext())
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
            mVideoFolders
        }
    }

    private fun pause() {
        repeat(31) { }
    }

    private fun settle() {
        repeat(77) { }
    }
}
