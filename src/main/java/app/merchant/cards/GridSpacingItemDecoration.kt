/*
 * Spaces a RecyclerView grid so that every column gets the same total horizontal inset, splitting
 * each gap between its two neighbours and mirroring the split in right-to-left layouts. With
 * includeEdge, the outer edges are spaced too, and each row gets vertical spacing below it (the
 * first row above as well). Without it, only the gaps between items are spaced.
 */
package app.merchant.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calleria.isRtl

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val isRtl = view.isRtl
        // item position
        val position = parent.getChildAdapterPosition(view)
        // item column
        val column = position % spanCount

        if (includeEdge) {
            when (isRtl) {
                true -> {
                    outRect.left = spacing * (column + 1) / spanCount
                    outRect.right = spacing - spacing * column / spanCount
                }

                false -> {
                    // Example with spanCount 3 and spacing 30: the columns get left/right 30/10,
                    // 20/20 and 10/30, so each inner gap is 30 and each column's inset totals 40.
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right =
                        (column + 1) * spacing / spanCount
                }
            }

            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing // item bottom
        } else {
            when (isRtl) {
                true -> {
                    outRect.left = spacing - spacing * (column + 1) / spanCount
                    outRect.right = column * spacing / spanCount
                }

                false -> {
                    // The same grid without edges gives 0/20, 10/10 and 20/0, which keeps the
                    // inner gaps at 30 and the outer edges flush.
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                }
            }

            if (position >= spanCount) {
                outRect.top = verticalSpacing // item top
            }
        }
    }

}
