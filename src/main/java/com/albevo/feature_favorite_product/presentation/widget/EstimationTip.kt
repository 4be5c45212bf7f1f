/*
 * Displays a cart quantity counter that shrinks to a single add button at zero and widens to a
 * minus, count and plus row once items are present. bind attaches the click handlers, writes the
 * count and the button foregrounds, and posts an expansion check. All width changes go through one
 * ValueAnimator field, which is cancelled before any new animation or instant resize. The expanded
 * flag records the state being moved to. The expanded width is read from the counter's parent, and
 * the collapsed width is a 36dp button plus 8dp on each side, e.g. 104px at density 2.
 */
package com.albevo.feature_favorite_product.presentation.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calleria.layoutInflaterOf
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.albevo.feature_favorite_product.presentation.ProductItemData
import com.albevo.feature_favorite_product.presentation.canIncrementQuantity
import com.albevo.feature_favorite_product.presentation.hasStockFor
import androidx.appcompat.content.res.AppCompatResources as ContextDrawableUtils
import panel.CartFooterBinding
import resources.DrawableIds

class EstimationTip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CartFooterBinding.inflate(layoutInflaterOf(), this)

    /**
     * Set when a resize begins, not when its animation ends, so updateExpansion compares against
     * the target state.
     */
    private var expanded = false
    /**
     * Holds the only width animation; each resize cancels it first so two animators never write
     * the same layoutParams width.
     */
    private var animator: ValueAnimator? = null

    // Button size plus spacing on both sides
    private val collapsedWidth = 36.dpToPxInt() + SPACING.dpToPxInt() * 2

    /**
     * Each drawable is requested only when its layer getter further down is first read.
     */
    private val plusDeactivatedDrawable = lazyNone {
        ContextDrawableUtils.getDrawable(context, DrawableIds.PLUS_DEACTIVATED)
    }

    private val plusDrawable = lazyNone {
        ContextDrawableUtils.getDrawable(context, DrawableIds.PLUS)
    }

    private val minusDeactivatedDrawable = lazyNone {
        ContextDrawableUtils.getDrawable(context, DrawableIds.MINUS_DEACTIVATED)
    }

    private val minusDrawable = lazyNone {
        ContextDrawableUtils.getDrawable(context, DrawableIds.MINUS)
    }

    /**
     * The add callback's Boolean result decides whether the first tap expands the counter, and the
     * minus callback returns nothing.
     */
    fun bind(
        menuData: ProductItemData,
        addBtnListener: (ProductItemData) -> Boolean,
        minusBtnListener: (ProductItemData) -> Unit,
    ) {
        bindClickListeners(
            menuData = menuData,
            addBtnListener = addBtnListener,
            minusBtnListener = minusBtnListener
        )

        // Posting moves the width check to a later queue pass, when the parent may already have a
        // laid-out width. expandImmediately reads that width.
        binding.rootProductCounterView.post {
            updateExpansion(menuData.countInCard)
        }

        bindMenuData(menuData)
    }

    private fun bindClickListeners(
        menuData: ProductItemData,
        addBtnListener: (ProductItemData) -> Boolean,
        minusBtnListener: (ProductItemData) -> Unit,
    ) {
        // The standalone plus expands only if the callback accepts the tap and hasStockFor
        // approves the count held by the menuData captured at bind time.
        binding.thirdFrame.setOnClickListener {
            if (addBtnListener(menuData) && menuData.hasStockFor(menuData.countInCard)) {
                animateExpand()
            }
        }
        // The plus inside the expanded row ignores the callback's result and never animates.
        binding.secondFrame.setOnClickListener {
            invokeListener(menuData, addBtnListener)
        }
        binding.firstFrame.setOnClickListener {
            handleMinusRequest(menuData, minusBtnListener)
        }
    }

    private fun bindMenuData(menuData: ProductItemData) {
        binding.titleText.text = menuData.countInCard.toString()
        updateMinusForeground(menuData)
        updatePlusForeground(menuData, menuData.countInCard)
    }

    private fun invokeListener(
        menuData: ProductItemData,
        function: (ProductItemData) -> Boolean,
    ) {
        function(menuData)
    }

    private fun handleMinusRequest(
        menuData: ProductItemData,
        function: (ProductItemData) -> Unit,
    ) {
        // A tap at zero does nothing. At one, the item will drop to zero, so the delayed collapse
        // is scheduled before the callback runs.
        if (menuData.countInCard == 0) return

        if (menuData.countInCard == 1) {
            animateCollapse()
        }

        function(menuData)
    }

    /**
     * This is the parent's current width, so it stays zero until the parent has been laid out.
     */
    private val expandableWidth: Int
        get() {
            val secondContainerParent = binding.rootProductCounterView.parent as View
            return secondContainerParent.width
        }

    private val minusDeactivatedDrawableLayer
        get() = minusDeactivatedDrawable.value

    private val minusDrawableLayer
        get() = minusDrawable.value

    private val plusDeactivatedDrawableLayer
        get() = plusDeactivatedDrawable.value

    private val plusDrawableLayer
        get() = plusDrawable.value

    /**
     * Only a mismatch acts. For example, a count of 3 while expanded or a count of 0 while
     * collapsed leaves the layout as it is.
     */
    private fun updateExpansion(count: Int) {
        when {
            count > 0 && !expanded -> expandImmediately()
            count == 0 && expanded -> collapseImmediately()
        }
    }

    private fun collapseImmediately() {
        with(binding) {
            animator?.cancel()

            (rootProductCounterView.layoutParams as LayoutParams).apply {
                width = collapsedWidth
                rootProductCounterView.layoutParams = this
            }

            setVisibilityInitialPlusContainer(View.VISIBLE)
            firstLinear.visibility = View.GONE
            expanded = false
        }
    }

    private fun animateCollapse() {
        animator?.cancel()

        // Shrinks from the parent's width to the collapsed width. The end listener hides the
        // expanded row, restores its frames for the next expansion and brings back the standalone
        // plus.
        animator = ValueAnimator.ofInt(expandableWidth, collapsedWidth).apply {
            addUpdateListener { animation ->
                (binding.rootProductCounterView.layoutParams as LayoutParams).apply {
                    width = animation.animatedValue as Int
                    binding.rootProductCounterView.layoutParams = this
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    showCollapsedControls()
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.firstLinear.visibility = View.GONE
                    showExpandedControls()
                    setVisibilityInitialPlusContainer(View.VISIBLE)
                }
            })
            // Delay in milliseconds before the shrink begins.
            startDelay = 1000
            start()
        }

        // Cleared at once, so a rebind during the delay with count 0 changes nothing, while a
        // count above 0 expands immediately and cancels the pending shrink.
        expanded = false
    }

    private fun expandImmediately() {
        animator?.cancel()

        (binding.rootProductCounterView.layoutParams as LayoutParams).apply {
            width = expandableWidth
            binding.rootProductCounterView.layoutParams = this
        }

        binding.firstLinear.visibility = View.VISIBLE
        setVisibilityInitialPlusContainer(View.GONE)
        expanded = true
    }

    private fun animateExpand() {
        animator?.cancel()

        // Grows from the collapsed width to the parent's width, showing the row at the start and
        // its buttons only at the end.
        animator = ValueAnimator.ofInt(collapsedWidth, expandableWidth).apply {
            addUpdateListener { animation ->
                (binding.rootProductCounterView.layoutParams as LayoutParams).apply {
                    width = animation.animatedValue as Int
                    binding.rootProductCounterView.layoutParams = this
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.firstLinear.visibility = View.VISIBLE
                    showCollapsedControls()
                    setVisibilityInitialPlusContainer(View.GONE)
                }

                override fun onAnimationEnd(animation: Animator) {
                    showExpandedControls()
                }
            })
            start()
        }

        expanded = true
    }

    /**
     * The standalone plus frame and its button always switch visibility together.
     */
    private fun setVisibilityInitialPlusContainer(visibility: Int) {
        binding.thirdFrame.visibility = visibility
        binding.thirdButton.visibility = visibility
    }

    /**
     * The minus icon is the deactivated one whenever the count is zero.
     */
    private fun updateMinusForeground(menuData: ProductItemData) {
        binding.firstButton.setForeground(
            if (menuData.countInCard == 0) minusDeactivatedDrawableLayer else minusDrawableLayer
        )
    }

    /**
     * The plus icon follows canIncrementQuantity for the given count.
     */
    private fun updatePlusForeground(menuData: ProductItemData, count: Int) {
        val canIncrement = menuData.canIncrementQuantity(count)
        binding.secondButton.setForeground(
            if (canIncrement) plusDrawableLayer else plusDeactivatedDrawableLayer
        )
    }

    /**
     * This is the resting state of the expanded row: buttons shown and divider hidden.
     */
    private fun showExpandedControls() {
        binding.apply {
            divider.visibility = View.GONE
            firstFrame.visibility = View.VISIBLE
            secondFrame.visibility = View.VISIBLE
            lastFrame.visibility = View.VISIBLE
        }
    }

    /**
     * Used while a width animation runs, hiding the three frames and showing the divider in their
     * place.
     */
    private fun showCollapsedControls() {
        binding.apply {
            firstFrame.visibility = View.GONE
            secondFrame.visibility = View.GONE
            lastFrame.visibility = View.GONE
            divider.visibility = View.VISIBLE
        }
    }

    private companion object {
        private const val SPACING = 8
    }
}
