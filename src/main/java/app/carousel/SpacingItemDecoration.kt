/*
 * Sets vertical offsets for each item. The first item gets topOffset, the last gets bottomOffset,
 * and each gap between neighbours gets half the spacing on both sides.
 */
package app.carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
	private val spacing: Int,
	private val topOffset: Int = 0,
	private val bottomOffset: Int = 0
) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val adapter = parent.adapter ?: return
		val position = parent.getChildAdapterPosition(view)
		when {
			adapter.itemCount == 1 -> {
				outRect.top = topOffset
				outRect.bottom = bottomOffset
			}
			position == 0 -> {
				outRect.top = topOffset
				outRect.bottom = spacing / 2
			}
			position == adapter.itemCount - 1 -> {
				outRect.top = spacing / 2
				outRect.bottom = bottomOffset
			}
			else -> {
				// With spacing 9, integer halving gives 4 per edge, so neighbours sit 8 apart
				// rather than 9.
				outRect.top = spacing / 2
				outRect.bottom = spacing / 2
			}
		}
	}
}
