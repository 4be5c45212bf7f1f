/*
 * Supplies a shimmer placeholder view for ViewFactory lists. createView inflates the shimmer
 * layout at full width and wrap-content height, adding a scale-on-touch effect on its card.
 * recycle re-measures a reused view at its current width and a fixed 97 dp height. As an object, a
 * single instance serves as the factory for every placeholder.
 */
package superapp.items

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding6.ShimmerLayoutBinding
import app.view.addScaleTouch
import com.calleria.layoutInflaterOf
import com.calleria.ui.components.ViewFactory
import com.calleria.utils.dpToPxInt

object ShimmerPlaceholderItem : ViewFactory {
    override fun recycle(view: View) {
        // EXACTLY on both axes overrides the layout's wrap-content height, so reused placeholders
        // stay 97 dp tall.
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
        onClick: () -> Unit
    ): View {
        val binding = ShimmerLayoutBinding.inflate(layoutInflaterOf(parent))
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.card.addScaleTouch()
        return binding.root
    }
}
