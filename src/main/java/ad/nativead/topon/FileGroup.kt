/*
 * Represents an expandable group of FileItem rows for a BRV adapter, made observable through data
 * binding. The adapter reads and replaces the children through itemSublist, which stores them in
 * jsonSublist. The size property adds up file lengths for chosen items only. sizeShow formats that
 * total, or shows tempShow when the group has no children.
 */
package ad.nativead.topon

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemHover
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.rajat.superbooster.cleaner.R

class FileGroup (val title: String, val icon: Int,var isChoose: Boolean = true, var tempShow: String = "") :
    BaseObservable(),
    ItemExpand, ItemPosition, ItemHover {

    override var itemExpand: Boolean = false
        set(value) {
            field = value
            // Refreshes every bound view, including the arrow icon returned by getExpandIcon.
            notifyChange()
        }

    fun getExpandIcon(): Int {
        return if (itemExpand) R.mipmap.wdyxrscc9mmerykj else R.mipmap.wdyxrscc9mmeryqg
    }
    override var itemGroupPosition: Int = 0
    override var itemPosition: Int = 0
    override var itemHover: Boolean = true


    var jsonSublist: List<FileItem> = ArrayList()

    override var itemSublist: List<Any>?
        get() = jsonSublist
        set(value) {
            // This is an unchecked generic cast, so a list of another element type fails only
            // later, when an element is read as FileItem.
            jsonSublist = value as List<FileItem>
        }

    val size: Long
        get() = jsonSublist.sumOf { if (it.isChoose) FileUtils.getLength(it.path) else 0L }

    val sizeShow: String
        get() = if (jsonSublist.isEmpty() && tempShow.isNotEmpty()){
            tempShow
        }else {
            ConvertUtils.byte2FitMemorySize(size, 2)
        }
}
