/*
 * Sets horizontal offsets for RecyclerView items: each item gets spacing on its leading side,
 * while the first item's leading side and the last item's trailing side get double spacing, with
 * left and right swapped when the list is laid out right to left.
 */
package app.carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // first and last items get double spacing on the outer edge
        if (isRtl) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing * 2
            } else {
                outRect.right = spacing
            }
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.left = spacing * 2
            }
        } else {
            // Example with 5 items and spacing 8: position 0 gets left 16, positions 1 to 3 get
            // left 8, and position 4 gets left 8 and right 16.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = spacing * 2
            } else {
                outRect.left = spacing
            }
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.right = spacing * 2
            }
        }

    }
}
