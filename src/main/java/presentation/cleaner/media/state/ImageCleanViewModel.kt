package presentation.cleaner.media.state

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ad.nativead.topon.MediaImage
import java.io.File

class ImageCleanViewModel : BaseViewModel() {

    /**
     * Lists external images on the IO dispatcher, keeping only rows whose DATA file still exists.
     * The file name serves as the name, and its last-modified time as the date.
     */
    suspend fun loadItems(context: Context): MutableList<MediaImage> {
        return withContext(Dispatchers.IO) {
            val images: MutableList<MediaImage> = ArrayList()
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null
            )
            if (cursor != null) {
                try {
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    while (cursor.moveToNext()) {
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(idColumn)
                        )
                        val data = cursor.getString(dataColumn)
                        val file = File(data)
                        if (file.exists()) {
                            images.add(MediaImage(data, file.lastModified(), file.length(), file.name, contentUri))
                        }
                    }
                } catch (e: Exception) {
                    // A failure partway through stops reading but keeps the images already
                    // collected.
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
            images
        }
    }
}
