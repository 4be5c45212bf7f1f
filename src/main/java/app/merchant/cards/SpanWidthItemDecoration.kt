package app.merchant.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calleria.isRtl
import com.calleria.utils.intOrZero

/**
 * Forces every item to an equal fixed width derived from containerWidth rather than the measured
 * parent width.
 */
class SpanWidthItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val verticalSpacing: Int,
    private val containerWidth: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val isRtl = view.isRtl
        val position = parent.getChildAdapterPosition(view)
        // Index of the last item, or -1 when there is no adapter or it is empty, so no position
        // matches it.
        val itemCount = parent.adapter?.itemCount.intOrZero() - 1

        (view.layoutParams as RecyclerView.LayoutParams).run {
            // Width of one span after removing gaps and both edges; e.g. 1000 wide, 3 spans,
            // spacing 10, edge 20: (1000 - 20 - 40) / 3 = 313.
            width = (containerWidth - ((spanCount - 1) * spacing) - (edgeSpacing * 2)) / spanCount
            view.layoutParams = this
        }
        if (isRtl) {
            // Replaced by edgeSpacing below for the edge item on that side.
            outRect.left = spacing // always add spacing to the left in RTL
        } else {
            outRect.right = spacing // always add spacing to the right in LTR
        }

        // Add specific spacing for the first and last columns
        when (position) {
            // Edges are found by adapter position, so only the first and last items get
            // edgeSpacing, not every row start or end.
            when (isRtl) {
                true -> itemCount
                false -> 0
            } -> outRect.left = edgeSpacing // Last column in RTL, first column in LTR

            when (isRtl) {
                true -> 0
                false -> itemCount
            } -> outRect.right = edgeSpacing // First column in RTL, last column in LTR
        }

        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
    }
}
