/*
 * Shows a cart counter for one product that switches between a narrow add button and a counter
 * stretched to its parent's width. setData wires the three ProductItemContract callbacks into
 * click listeners and writes the current quantity into the count text and the plus and minus
 * foregrounds. After a post, it sets the expanded state without animation. Clicks drive the
 * animated paths: a successful first add widens the view, and removing the last unit narrows it
 * after a one-second delay. Every width change shares isExpanded and widthAnimator, and each one
 * cancels the running animator before setting a new width.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calleria.layoutInflaterOf
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import databinding.OrderFooterBinding
import androidx.core.content.ContextCompat
import app.cart.util.canAddMore
import app.cart2.toMenuData
import resources.DrawableResources

class ProductCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: OrderFooterBinding =
        OrderFooterBinding.inflate(layoutInflaterOf(), this, true)
    /**
     * The collapsed width is the button plus a margin on each side, 36 + 8 * 2 = 52 dp, converted
     * to pixels.
     */
    private val collapsedWidth: Int =
        dpToPxInt(COLLAPSED_SIZE_DP) + dpToPxInt(HORIZONTAL_MARGIN_DP) * 2
    /**
     * This is read on every access, so it follows the parent's current width; it is 0 until that
     * parent has been laid out.
     */
    private val expandableWidth: Int
        get() = (binding.rootProductCounterView.parent as View).width

    // Animator
    private var widthAnimator: ValueAnimator? = null
    /**
     * This is set as soon as an animation starts, not when it ends, so updateExpansion sees the
     * target state while an animation is still running.
     */
    private var isExpanded: Boolean = false

    /**
     * The four layers are swapped onto plusFrame and minusFrame as foregrounds by
     * updatePlusForeground and updateMinusForeground.
     */
    private val plusDeactivatedDrawableLayer: Drawable by lazyNone {
        ContextCompat.getDrawable(context, DrawableResources.plusDeactivatedLayer)!!
    }
    private val plusDrawableLayer: Drawable by lazyNone {
        ContextCompat.getDrawable(context, DrawableResources.plusLayer)!!
    }
    private val minusDeactivatedDrawableLayer: Drawable by lazyNone {
        ContextCompat.getDrawable(context, DrawableResources.minusDeactivatedLayer)!!
    }
    private val minusDrawableLayer: Drawable by lazyNone {
        ContextCompat.getDrawable(context, DrawableResources.minusLayer)!!
    }

    private fun dispatchAdd(
        data: ProductData,
        type: MarketplaceBlockType,
        function: (ProductData, MarketplaceBlockType) -> Boolean
    ) {
        // The Boolean result is ignored here; unlike the first add button, the plus button never
        // causes a width change.
        function(data, type)
    }

    private fun showCounterControls() {
        binding.transitionPlaceholder.visibility = GONE
        binding.minusButton.visibility = VISIBLE
        binding.plusButton.visibility = VISIBLE
        binding.countContainer.visibility = VISIBLE
    }

    private fun showAddButton() {
        binding.minusButton.visibility = GONE
        binding.plusButton.visibility = GONE
        binding.countContainer.visibility = GONE
        binding.transitionPlaceholder.visibility = VISIBLE
    }

    private fun bindClickListeners(
        data: ProductData,
        type: MarketplaceBlockType,
        countInCart: (ProductData) -> Int,
        addBtnListener: (ProductData, MarketplaceBlockType) -> Boolean,
        minusBtnListener: (ProductData, MarketplaceBlockType) -> Unit
    ) {
        // The view expands only when the callback returns true and the quantity read afterwards is
        // above 0; with a false result or a quantity still at 0, it stays collapsed.
        binding.initialPlusButton.setOnClickListener {
            if (addBtnListener(data, type)
                && countInCart(data) > 0
            ) {
                animateExpand()
            }
        }

        binding.plusButton.setOnClickListener {
            dispatchAdd(data, type, addBtnListener)
        }

        binding.minusButton.setOnClickListener {
            // The quantity is read at click time, so removeFromCart can tell whether this click
            // removes the last unit.
            removeFromCart(data, type, countInCart(data), minusBtnListener)
        }
    }

    /**
     * This matches the layout to a quantity without animation: a positive count while collapsed
     * expands, 0 while expanded collapses, and any other combination leaves the view as it is.
     */
    private fun updateExpansion(count: Int) {
        if (count > 0 && !isExpanded) {
            expand()
        } else if (count == 0 && isExpanded) {
            collapse()
        }
    }

    private fun collapse() {
        widthAnimator?.cancel()
        val layoutParams = binding.rootProductCounterView.layoutParams as LayoutParams
        layoutParams.width = collapsedWidth
        binding.rootProductCounterView.layoutParams = layoutParams
        setVisibilityInitialPlusContainer(VISIBLE)
        binding.expandedContainer.visibility = GONE
        isExpanded = false
    }

    private fun animateCollapse() {
        widthAnimator?.cancel()
        // The view shrinks from the parent's width to collapsedWidth after a 1000 ms start delay.
        // While it shrinks, the add placeholder stands in for the counter controls. At the end,
        // the counter controls are made visible again inside the hidden expanded container, so a
        // later non-animated expand shows them.
        widthAnimator = ValueAnimator.ofInt(expandableWidth, collapsedWidth).apply {
            addUpdateListener { valueAnimator ->
                val layoutParams = binding.rootProductCounterView.layoutParams as LayoutParams
                layoutParams.width = valueAnimator.animatedValue as Int
                binding.rootProductCounterView.layoutParams = layoutParams
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    showAddButton()
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.expandedContainer.visibility = GONE
                    showCounterControls()
                    setVisibilityInitialPlusContainer(VISIBLE)
                }
            })
            startDelay = 1000
            start()
        }
        // This flag is cleared before the delayed animation has run. A setData with a quantity of
        // 0 that arrives during the delay then finds isExpanded false and does not call collapse,
        // which would cancel the animation.
        isExpanded = false
    }

    private fun expand() {
        // The view jumps straight to the full width; setData reaches this when the quantity is
        // already above 0.
        widthAnimator?.cancel()
        val layoutParams = binding.rootProductCounterView.layoutParams as LayoutParams
        layoutParams.width = expandableWidth
        binding.rootProductCounterView.layoutParams = layoutParams
        binding.expandedContainer.visibility = VISIBLE
        setVisibilityInitialPlusContainer(GONE)
        isExpanded = true
    }

    private fun animateExpand() {
        widthAnimator?.cancel()
        // The view grows from collapsedWidth to the parent's width; while it runs, the add
        // placeholder fills the expanded container, and the counter controls appear only when it
        // ends.
        widthAnimator = ValueAnimator.ofInt(collapsedWidth, expandableWidth).apply {
            addUpdateListener { valueAnimator ->
                val layoutParams = binding.rootProductCounterView.layoutParams as LayoutParams
                layoutParams.width = valueAnimator.animatedValue as Int
                binding.rootProductCounterView.layoutParams = layoutParams
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    binding.expandedContainer.visibility = VISIBLE
                    showAddButton()
                    setVisibilityInitialPlusContainer(GONE)
                }

                override fun onAnimationEnd(animation: Animator) {
                    showCounterControls()
                }
            })
            start()
        }
        isExpanded = true
    }

    private fun setVisibilityInitialPlusContainer(visibility: Int) {
        binding.initialPlusButton.visibility = visibility
        binding.initialPlusContainer.visibility = visibility
    }

    private fun updateMinusForeground(count: Int) {
        binding.minusFrame.foreground =
            if (count == 0) minusDeactivatedDrawableLayer else minusDrawableLayer
    }

    private fun updatePlusForeground(data: ProductData, count: Int) {
        // Plus is drawn as deactivated when canAddMore reports no room for another unit at this
        // count.
        val isAvailable = data.toMenuData().canAddMore(count)
        binding.plusFrame.foreground = if (isAvailable) {
            plusDrawableLayer
        } else {
            plusDeactivatedDrawableLayer
        }
    }

    private fun updateCount(
        data: ProductData,
        count: Int
    ) {
        binding.countText.text = count.toString()
        updateMinusForeground(count)
        updatePlusForeground(data, count)
    }

    private fun removeFromCart(
        data: ProductData,
        type: MarketplaceBlockType,
        count: Int,
        function: (ProductData, MarketplaceBlockType) -> Unit
    ) {
        // A click with nothing in the cart does nothing, and the callback is not called either.
        if (count == 0) return
        // At a count of 1, this click removes the last unit, so the collapse animation starts
        // before the callback runs; at a count of 2, only the callback runs and the view stays
        // expanded.
        if (count == 1) animateCollapse()
        function(data, type)
    }

    fun setData(
        menuData: ProductData,
        marketplaceBlockType: MarketplaceBlockType,
        productItemContract: ProductItemContract
    ) {
        bindClickListeners(
            menuData,
            marketplaceBlockType,
            productItemContract::getProductQuantity,
            productItemContract::isAddToCartVisible,
            productItemContract::isProductEditable
        )
        // This is deferred so that expand reads expandableWidth after the pending layout pass, not
        // a parent width that may still be 0; the quantity is read again when the posted block
        // runs.
        binding.rootProductCounterView.post {
            updateExpansion(productItemContract.getProductQuantity(menuData))
        }
        // The count text and foregrounds are updated at once, ahead of the posted expansion.
        updateCount(
            menuData,
            productItemContract.getProductQuantity(menuData)
        )
    }

    private companion object {
        private const val COLLAPSED_SIZE_DP: Int = 36
        private const val HORIZONTAL_MARGIN_DP: Int = 8
    }
}
