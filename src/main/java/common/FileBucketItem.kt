package common

import android.widget.ImageView
import app.ads.FileDeleter
import com.blankj.utilcode.util.ConvertUtils
import com.rajat.superbooster.cleaner.R
import java.io.File

/**
 * A large file found by the scan, of [type] 1 image, 2 video, 3 audio or 4 other. A summary row of
 * one type holds that type's label in [path] and the type's total in [size].
 */
data class FileBucketItem(val type: Int, val path: String, val size: Long) {

    var isChecked = false

    val name: String get() = File(path).name

    fun getSizeText(): String = ConvertUtils.byte2FitMemorySize(size, 2)

    fun bindIcon(imageView: ImageView) {
        imageView.setImageResource(
            when (type) {
                1 -> R.mipmap.vildhpurscc9mmeryml
                2 -> R.mipmap.vildhpurscc9mmerynf
                3 -> R.mipmap.vildhpurscc9mmerykz
                else -> R.mipmap.ic_temp
            }
        )
    }

    /** Deletes the file from storage. */
    fun clean(): Boolean = FileDeleter.delete(path)
}
