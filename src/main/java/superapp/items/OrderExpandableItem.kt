/*
 * Creates and re-measures the view for one ongoing order in a ViewFactory-driven list. createView
 * inflates the status item at full width, fills it through bindOrderAgain and wires the content
 * area's click and scale-on-touch effect. recycle forces a reused view to keep its current width
 * and take a fixed 97 dp height.
 */
package superapp.items

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding6.StatusItemBinding
import app.view.addScaleTouch
import com.calleria.forefront.homepage.presentation.adapter.bindOrderAgain
import com.calleria.layoutInflaterOf
import com.calleria.ui.components.ViewFactory
import com.calleria.utils.dpToPxInt
import order.OngoingOrder

data class OrderExpandableItem(
    val order: OngoingOrder,
) : ViewFactory {
    override fun recycle(view: View) {
        // Both specs are EXACTLY, so the layout's wrap-content height is overridden and the view
        // measures at exactly 97 dp tall.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(dpToPxInt(97), View.MeasureSpec.EXACTLY)
        )
    }

    override fun createView(
        parent: ViewGroup,
        item: ViewFactory,
        index: Int,
        itemCount: Int,
        onClick: () -> Unit,
    ): View {
        val binding = StatusItemBinding.inflate(parent.layoutInflaterOf())
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each created view gets its own generated id.
        binding.root.id = View.generateViewId()
        binding.bindOrderAgain(order)
        binding.contentLayout.setOnClickListener { onClick() }
        binding.contentLayout.addScaleTouch()
        // The last item has no bottom padding
        if (itemCount - 1 == index) {
            // With itemCount 3, only index 2 gets zero bottom padding, and its left, top and right
            // padding are kept. When itemCount is 0, no index matches.
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                0
            )
        }
        return binding.root
    }
}
