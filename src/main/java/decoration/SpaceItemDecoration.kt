/*
 * Offsets each item after the first on its top or left side only.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels between neighbouring items along [orientation] (RecyclerView.VERTICAL or HORIZONTAL). */
class SpaceItemDecoration(private val orientation: Int, private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) get no offset, so with space 8, items 1, 2 and so on
        // each get 8px before them and nothing precedes the first.
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (orientation == RecyclerView.VERTICAL) outRect.top = space else outRect.left = space
    }
}
