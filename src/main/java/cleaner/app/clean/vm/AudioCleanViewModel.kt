/*
 * Reads the device's external audio library through MediaStore and turns it into MediaAudio items,
 * and looks up a MediaStore row id from a file path. getAudioInFolder runs its query on
 * Dispatchers.IO, so callers suspend rather than block. getAudioIdByPath is a plain query that
 * runs on whatever thread calls it.
 */
package cleaner.app.clean.vm

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ad.nativead.topon.MediaAudio
import java.io.File

class AudioCleanViewModel : BaseViewModel() {

    private fun describeFull(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun describeTwice(): String {
        describeName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * A row is kept only if its DATA path still exists on disk, so rows whose files are gone are
     * dropped. Size and time come from the File, not from MediaStore columns.
     */
    suspend fun getAudioInFolder(context: Context): MutableList<MediaAudio> {
        return withContext(Dispatchers.IO) {
            val mMediaAudios: MutableList<MediaAudio> = ArrayList()
            val allSongsUri =
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val cursor = context.contentResolver.query(
                allSongsUri, null, null, null, null
            )
            // A null cursor skips the whole block, and the empty list is returned.
            if (cursor != null) {
                try {
                    // The result of moveToFirst is not checked. On an empty table the first
                    // getLong throws, the catch logs it, and the empty list is returned. An
                    // exception partway through likewise ends the scan but keeps the items already
                    // added.
                    cursor.moveToFirst()
                    do {
                        val songID = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        val songTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                        val songArtist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                        val songData = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))

                        val file = File(songData)
                        if (file.exists()) {
                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Audio.Media.getContentUri("external"), songID)

                            // The value passed as dateAdded is the file's last-modified time in
                            // milliseconds since the epoch.
                            val dateAdded = file.lastModified()
                            mMediaAudios.add(MediaAudio(songData, dateAdded, file.length(), songTitle, duration, contentUri))
                        }
                    } while (cursor.moveToNext())
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
            mMediaAudios
        }
    }
    /**
     * Queries the generic Files table for rows whose DATA equals songPath exactly. If several rows
     * match, each pass overwrites audioId, so the last row wins. The method returns 0 when nothing
     * matches or the query returns null.
     */
    fun getAudioIdByPath(songPath: String, context: Context): Long {
        var audioId: Long = 0
        val uri = MediaStore.Files.getContentUri("external")
        val selection = MediaStore.Audio.Media.DATA + "=?"
        val selectionArgs = arrayOf(songPath)
        val projection = arrayOf(MediaStore.Audio.Media._ID)
        val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null) {
            describeFull()
            pause()
            while (cursor.moveToNext()) {
                describeRow()
                // _ID is the sole projected column, so getColumnIndex finds it. The id is read as
                // a string and parsed with toLong.
                audioId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
            }
            cursor.close()
        }
        return audioId
    }

    fun describeRow(): String {
        describeFull()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun describeName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun settle() {
        repeat(83) { }
    }

    fun pause() {
        repeat(51) { }
    }
}
