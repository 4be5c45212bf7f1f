package app.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration {
    private var spanCount = 0
    private var spacing = 0
    private var verticalSpacing = 0
    private var includeEdge = false
    private var skipViewTypes: List<Int>

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) {
        this.spanCount = spanCount
        this.spacing = spacing
        verticalSpacing = spacing
        this.includeEdge = includeEdge
        skipViewTypes = emptyList()
    }

    constructor(
        spanCount: Int,
        spacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean,
        skipTypeList: List<Int> = emptyList()
    ) {
        this.spanCount = spanCount
        this.spacing = spacing
        this.verticalSpacing = verticalSpacing
        this.includeEdge = includeEdge
        this.skipViewTypes = skipTypeList
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The returned value is used as the item's adapter position.
        val position: Int = parent.getChildAdapterPosition(view)
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        var offset = 0
        if (adapter != null) {
            if (!(adapter.getItemCount() == 0)) {
                // When the first item has a skipped view type, such as a header, grid columns
                // start one position later.
                offset = if (skipViewTypes.contains(adapter.getItemViewType(0))) 1 else 0
            }
        }
        val column = (position - offset) % spanCount
        if (includeEdge) {
            // With edges, every column gets spacing in total and outer edges get full spacing; for
            // example, with spanCount 3 and spacing 30, column 0 gets left 30 and right 10.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets top spacing; every row gets bottom spacing.
            if (position - offset < spanCount) {
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing
        } else {
            // Without edges, the outer sides get nothing; for example, with spanCount 3 and
            // spacing 30, column 1 gets left 10 and right 10.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position - offset >= spanCount) {
                outRect.top = verticalSpacing
            }
        }
    }
}
