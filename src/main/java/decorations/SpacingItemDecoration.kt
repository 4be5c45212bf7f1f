package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a list laid out in [numColumns] columns: [spacing] px between neighbouring
 * columns and between rows; no spacing before the first row or around the outer edges.
 */
class SpacingItemDecoration(
    private val numColumns: Int = 1,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % numColumns
        // Each column gives up the same share of the gaps, so all cells keep one width.
        outRect.left = column * spacing / numColumns
        outRect.right = spacing - (column + 1) * spacing / numColumns
        if (position >= numColumns) outRect.top = spacing
    }
}
