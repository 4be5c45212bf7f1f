/*
 * Gives each RecyclerView item a leading gap of spacing, a trailing gap after the last item, and
 * optionally a different leading gap before the first, swapping left and right when the layout
 * manager is right to left. The secondary constructor reads these sizes from dimension resources.
 */
package app.carousel

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val spacing: Int, private val firstItemSpacing: Int = 0,
    private val lastItemSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Both edge sizes come from the same edgeId, truncated to whole pixels by toInt.
     */
    constructor(
        resources: Resources,
        spacingId: Int,
        edgeId: Int,
    ) : this(
        spacing = resources.getDimension(spacingId)
            .toInt(),
        firstItemSpacing = resources.getDimension(edgeId)
            .toInt(),
        lastItemSpacing = resources.getDimension(edgeId)
            .toInt(),
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val isRtl = parent.layoutManager?.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // apply space between item and item
        if (isRtl) {
            outRect.right = spacing
        } else {
            outRect.left = spacing
        }

        // A non-positive lastItemSpacing falls back to spacing, for example lastItemSpacing 0 and
        // spacing 8 give the last item a trailing gap of 8.
        val lastSpacingToApply = if (lastItemSpacing > 0) lastItemSpacing else spacing

        // apply trailing spacing for last item
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            if (isRtl) {
                outRect.left = lastSpacingToApply
            } else {
                outRect.right = lastSpacingToApply
            }
        }

        // apply space for first item
        if (firstItemSpacing > 0 && parent.getChildAdapterPosition(view) == 0) {
            if (isRtl) {
                outRect.right = firstItemSpacing
            } else {
                outRect.left = firstItemSpacing
            }
        }
    }
}
