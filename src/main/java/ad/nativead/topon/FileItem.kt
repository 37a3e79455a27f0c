/*
 * Row model for an expandable list: display fields, a selection flag that starts true, and the
 * group, expand and sublist state that BRV's ItemExpand needs.
 */
package ad.nativead.topon

import android.graphics.drawable.Drawable
import com.drake.brv.item.ItemExpand

open class FileItem(
    var name: String,
    var size: String,
    var icon: Int,
    var path: String,
    var itemFatherPosition: Int,
    var iconRes: Drawable? = null,
    var isChoose: Boolean = true,
    override var itemGroupPosition: Int = 0,
    override var itemExpand: Boolean = false,
    override var itemSublist: List<Any>? = null,
) : ItemExpand
