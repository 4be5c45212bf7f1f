/*
 * Adds spacing before the first adapter item and after the last one only, on the start and end
 * sides, swapped for right-to-left layouts.
 */
package app.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calleria.isRtl

class EdgeSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter there is no item count, so no offsets are set.
        val adapter = parent.adapter ?: return
        val itemPosition: Int = parent.getChildAdapterPosition(view)

        // A single-item list gets both offsets, since position 0 is also the last.
        if (itemPosition == 0) {
            if (parent.isRtl) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        }
        if (itemPosition == adapter.itemCount - 1) {
            if (parent.isRtl) {
                outRect.left = spacing
            } else {
                outRect.right = spacing
            }
        }
    }
}
