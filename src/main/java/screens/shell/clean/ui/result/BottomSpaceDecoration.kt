/*
 * Gives every child of a RecyclerView a 13dp gap below it, and no other offset.
 */
package screens.shell.clean.ui.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // set replaces whatever super wrote, so only this bottom offset remains.
        outRect.set(0, 0, 0, SizeUtils.dp2px(13f))
    }
}
