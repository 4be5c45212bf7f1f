/*
 * Shows a product quantity counter that is either collapsed to a single initial plus button or
 * stretched to its parent's width with minus, quantity and plus controls. bind wires the click
 * listeners and sets the quantity text and button foregrounds. It also posts a jump, without
 * animation, to the state that matches the quantity. A tap on the initial plus animates the
 * expansion, and a minus tap at quantity 1 animates the collapse after a one second delay. All
 * four width changes share the animator and the expanded flag, and each cancels any running
 * animator before it changes the width.
 */
package com.albevo.feature_favorite_product.presentation.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calleria.getLayoutInflater
import com.calleria.utils.DimensUtils
import com.calleria.utils.LazyUtils
import com.albevo.feature_favorite_product.presentation.MenuData
import com.albevo.feature_favorite_product.presentation.MenuHelper
import resources.DrawableLoader
import drawables.CounterDrawableIds
import databinding.ProductCounterBinding

class ProductCounterViewV2 @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProductCounterBinding.inflate(getLayoutInflater(), this)
    private var animator: ValueAnimator? = null
    private var expanded:Boolean = false
    /**
     * SPACING dp on each side of a 36 dp body, so 36 + 8 * 2 = 52 dp, converted to pixels.
     */
    private val collapsedWidth = DimensUtils.dpToPx(36) + DimensUtils.dpToPx(SPACING) * 2
    /**
     * Read at each call from the root view's parent, so it is 0 until that parent has been laid
     * out.
     */
    private val expandableWidth:Int get() {
        return (binding.rootProductCounterView.parent as View).width
    }

    /**
     * Each drawable is loaded only on first use and then reused by the foreground updates.
     */
    private val plusDeactivatedDrawableLayer by LazyUtils.lazy { DrawableLoader.loadDrawable(context, CounterDrawableIds.counterPlusDeactivatedV2) }

    private val plusDrawableLayer by LazyUtils.lazy { DrawableLoader.loadDrawable(context, CounterDrawableIds.counterPlusV2) }

    private val minusDeactivatedDrawableLayer by LazyUtils.lazy { DrawableLoader.loadDrawable(context, CounterDrawableIds.counterMinusDeactivatedV2) }

    private val minusDrawableLayer by LazyUtils.lazy { DrawableLoader.loadDrawable(context, CounterDrawableIds.counterMinusV2) }

    /**
     * Jumps straight to the final layout. For example, quantity 3 while collapsed expands, and
     * quantity 0 while expanded collapses. A negative quantity, or a state that already matches,
     * changes nothing.
     */
    private fun updateExpandedState(quantity: Int) {
        if (quantity > 0 && !expanded) {
            expand()
        } else if (quantity == 0 && expanded) {
            collapse()
        }
    }

    private fun collapse() {
        // Cancelling first stops a pending delayed collapse or a running expand from overwriting
        // this width in a later update.
        animator?.cancel()
        val lp = (binding.rootProductCounterView.layoutParams as LayoutParams)
        lp.width = collapsedWidth
        binding.rootProductCounterView.layoutParams = lp
        setVisibilityInitialPlusContainer(View.VISIBLE)
        binding.expandedContainer.visibility = View.GONE
        expanded = false
    }

    /**
     * Shrinks from the parent width to collapsedWidth after a 1000 ms start delay, resizing the
     * root view on every animation frame.
     */
    private fun animateCollapse() {
        animator?.cancel()
        animator = ValueAnimator.ofInt(expandableWidth, collapsedWidth).apply {
            addUpdateListener { anim ->
                val lp = (binding.rootProductCounterView.layoutParams as LayoutParams)
                lp.width = anim.animatedValue as Int
                binding.rootProductCounterView.layoutParams = lp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // While the width shrinks, the minus, plus and count content are hidden and
                    // only the placeholder shows.
                    showCounterControls()
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.expandedContainer.visibility = View.GONE
                    // The counter controls are restored inside the now hidden expanded container,
                    // ready for the next expansion.
                    showPlusControls()
                    setVisibilityInitialPlusContainer(View.VISIBLE)
                }
            })
            startDelay = 1000
            start()
        }
        // Set when the animation is scheduled, not when it ends, so updateExpandedState already
        // sees the target state while the animation runs.
        expanded = false
    }

    private fun expand() {
        animator?.cancel()
        binding.rootProductCounterView.let {
            val lp = (it.layoutParams as LayoutParams)
            lp.width = expandableWidth
            it.layoutParams = lp
        }
        binding.expandedContainer.visibility = View.VISIBLE
        setVisibilityInitialPlusContainer(View.GONE)
        expanded = true
    }

    /**
     * Mirror of animateCollapse, with no delay. The expanded container becomes visible and the
     * initial plus is hidden as the animation starts.
     */
    private fun animateExpand() {
        animator?.cancel()
        animator = ValueAnimator.ofInt(collapsedWidth, expandableWidth).apply {
            addUpdateListener { anim ->
                val lp = (binding.rootProductCounterView.layoutParams as LayoutParams)
                lp.width = anim.animatedValue as Int
                binding.rootProductCounterView.layoutParams = lp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.expandedContainer.visibility = View.VISIBLE
                    showCounterControls()
                    setVisibilityInitialPlusContainer(View.GONE)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Brings back the minus, plus and count content once the full width is
                    // reached.
                    showPlusControls()
                }
            })
            start()
        }
        expanded = true
    }

    private fun updateMinusForeground(props:MenuData) {
        // Minus is shown deactivated only when the bound quantity is 0.
        binding.minusContainer.foreground = if (props.quantity == 0) minusDeactivatedDrawableLayer else minusDrawableLayer
    }

    private fun updatePlusForeground(props:MenuData, quantity:Int) {
        // Plus stays active only while MenuHelper.hasStock accepts the current quantity.
        val activated = MenuHelper.hasStock(item = props, newQuantity = quantity)
        binding.plusContainer.foreground = if (activated) {
            plusDrawableLayer
        } else {
            plusDeactivatedDrawableLayer
        }
    }

    private fun bindQuantity(props:MenuData) {

        binding.quantityText.text = props.quantity.toString()
        updateMinusForeground(props)
        updatePlusForeground(props, props.quantity)

    }

    private fun setVisibilityInitialPlusContainer(visibility:Int) {
        binding.initialPlusButton.visibility = visibility
        binding.initialPlusBackground.visibility = visibility
    }

    private fun handleMinus(
        props: MenuData,
        counterViewMinusListener:(MenuData) -> Unit,
    ) {
        // A minus tap at quantity 0 does nothing. At 1, the collapse animation is started before
        // the listener runs.
        if (props.quantity == 0) return
        if (props.quantity == 1) {
            animateCollapse()
        }
        counterViewMinusListener.invoke(props)
    }

    private fun handleAdd(
        props: MenuData,
        counterViewPlusListener:(MenuData) -> Boolean,
    ) {
        // The Boolean result is ignored here, unlike on the initial plus button.
        counterViewPlusListener.invoke(props)
    }

    private fun showPlusControls() {
        binding.animationPlaceholder.visibility = View.GONE
        binding.minusButton.visibility = View.VISIBLE
        binding.plusButton.visibility = View.VISIBLE
        binding.counterContent.visibility = View.VISIBLE
    }

    private fun showCounterControls() {
        binding.minusButton.visibility = View.GONE
        binding.plusButton.visibility = View.GONE
        binding.counterContent.visibility = View.GONE
        binding.animationPlaceholder.visibility = View.VISIBLE
    }

    private fun bindClickListeners(
        menuData:MenuData,
        addBtnListener:((MenuData) -> Boolean),
        minusBtnListener:((MenuData) -> Unit),
    ) {

        // Expands only when the add listener returns true and MenuHelper.canExpand accepts the
        // quantity captured at bind time.
        binding.initialPlusButton.setOnClickListener {
            if (addBtnListener(menuData)) {
                val canAnimate = MenuHelper.canExpand(
                    menuData,
                    menuData.quantity
                )
                if (canAnimate) {
                    animateExpand()
                }
            }
        }

        binding.plusButton.setOnClickListener {
            handleAdd(menuData, addBtnListener)
        }

        binding.minusButton.setOnClickListener {
            handleMinus(menuData, minusBtnListener)
        }
    }

    /**
     * The listeners capture this menuData, so bind has to run again whenever the data changes, or
     * taps act on the old quantity.
     */
    fun bind(menuData: MenuData,
             addBtnListener:((MenuData) -> Boolean),
             minusBtnListener:((MenuData) -> Unit),
    ) {
        bindClickListeners(menuData, addBtnListener, minusBtnListener)
        // Posted to the view's queue so that the width change runs later on the UI thread, when
        // expandableWidth can read the parent's width.
        binding.rootProductCounterView.post {
            updateExpandedState(menuData.quantity)
        }
        bindQuantity(menuData)
    }

    private companion object {
        /**
         * In dp, converted to pixels in collapsedWidth.
         */
        private const val SPACING = 8
    }
}
