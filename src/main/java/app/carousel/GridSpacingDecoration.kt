/*
 * Adds spacing between RecyclerView items but none before the first: vertical lists get a top gap,
 * horizontal ones a gap on the leading side plus a trailing gap after the last item, mirrored for
 * right-to-left layout.
 */
package app.carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val orientation: Int = RecyclerView.VERTICAL,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // no spacing before the first item
        if (parent.getChildAdapterPosition(view) == 0) return

        // vertical lists get spacing above each item
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = spacing
        } else {
            val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isRtl) {
                outRect.right = spacing
                // Example with 4 items, spacing 6 and RTL: position 0 gets nothing, positions 1
                // and 2 get right 6, and position 3 gets right 6 and left 6.
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.left = spacing
                }
            } else {
                outRect.left = spacing
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.right = spacing
                }
            }
        }
    }
}
