/*
 * A quantity counter for a product card that starts as a narrow single plus button and widens into
 * minus, count and plus controls once the item's position is above zero, narrowing again when it
 * returns to zero. setData wires the base counter, installs the narrow button's click handler, and
 * after layout snaps the width to match the current position without animation. Taps on the narrow
 * plus animate the widening, and a minus tap at position 1 animates the narrowing. All width
 * changes share one ValueAnimator field and the expanded flag, and each new change cancels the
 * animator first.
 */
package com.albevo.product_card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.MenuItemCounterView
import com.calleria.utils.LazyUtils
import com.calleria.utils.dpToPxInt
import app.cart.util.canAddMore
import app.cart.util.isLimitedByRemaining
import app.cart.util.isWithinMaxQuantity
import wh.DrawableResources
import wh.LayoutResources
import wh.ResourceIds
import wh.StringResources

class OrderAgainProductCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MenuItemCounterView(LayoutResources.orderAgainProductCounter, context, attrs, defStyle) {

    private val rootLayout: LinearLayout by LazyUtils.lazyNone {
        findViewById(ResourceIds.rootLayout)
    }

    private val initialPlusButton: ImageButton by LazyUtils.lazyNone {
        findViewById(ResourceIds.initialPlusButton)
    }

    private val expandableLayout: LinearLayout by LazyUtils.lazyNone {
        findViewById(ResourceIds.expandableLayout)
    }
    /**
     * Read fresh on every access from the parent's current width, so it is 0 until the parent has
     * been laid out; setData defers its width update with post for this reason.
     */
    private val expandableWidth: Int get() = (rootLayout.parent as View).width
    /**
     * 36 dp plus 2 dp on each side, each part converted to pixels separately and then summed.
     */
    private val collapsedWidth: Int = 36.dpToPxInt() + 2.dpToPxInt() * 2
    /**
     * Set when a width change begins, not when it ends, so updateExpansion compares against the
     * target state.
     */
    private var expanded = false
    private var animator: ValueAnimator? = null

    override val iconMinus: Int = DrawableResources.counterMinus

    override val iconPlus: Int = DrawableResources.counterPlus

    override val iconPlusDeactivated: Int = DrawableResources.counterPlusDeactivated

    override val iconTrash: Int = DrawableResources.counterTrash

    override fun updateIcon(menuData: MenuData, count: Int) {
        // canAddMore is checked against the given count; when it fails, the plus icon switches to
        // the deactivated drawable and enableAnim is set to true.
        val isNotAbleForMoreItem = !menuData.canAddMore(count)
        if (isNotAbleForMoreItem) {
            btnPlus.setImageDrawable(ContextCompat.getDrawable(context, iconPlusDeactivated))
        } else {
            btnPlus.setImageResource(iconPlus)
        }
        enableAnim = isNotAbleForMoreItem
    }

    override fun updateCount(menuData: MenuData) {
        tvCount.text = menuData.position.toString()
        // At position 0 the minus button shows the trash icon instead.
        btnMinus.setImageResource(if (menuData.position == 0) iconTrash else iconMinus)
        updateIcon(menuData, menuData.position)
    }

    override fun onMinus(menuData: MenuData, minusBtnListener: (MenuData, Int) -> Boolean) {
        // The narrowing animation is started before the base handler runs, while the position is
        // still 1.
        if (menuData.position == 1) animateCollapse()
        super.onMinus(menuData, minusBtnListener)
        updateCount(menuData)
    }

    override fun onAdd(menuData: MenuData, addBtnListener: (MenuData, Int) -> Boolean) {
        // The listener is consulted only below the limit, and the position rises only if it
        // returns true. Otherwise isLimitedByRemaining, given whether the limit was still open,
        // decides whether the limit toast appears.
        val maxReached = !menuData.canAddMore(menuData.position)
        if (!maxReached && addBtnListener(menuData, menuData.position + 1)) menuData.position++
        else if (menuData.isLimitedByRemaining(!maxReached)) showLimitToast()
        performHaptic()
    }

    private fun showLimitToast() {
        val toast = Toast.makeText(context, resources.getString(StringResources.limitToastMessage), Toast.LENGTH_SHORT)
        // Shown at the top centre, 20 pixels below the top edge.
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 20)
        toast.show()
    }


    private fun setupAddButton(menuData: MenuData, function: (MenuData, Int) -> Boolean) {
        initialPlusButton.setOnClickListener {
            // The position rises and the widening runs only within the maximum quantity; the
            // callback is called either way with the resulting position, and its Boolean result is
            // not used here.
            if (menuData.isWithinMaxQuantity(menuData.position)) {
                menuData.position++
                animateExpand()
            }
            function(menuData, menuData.position)
            performHaptic()
            updateCount(menuData)
        }
    }

    override fun setData(
        menuData: MenuData,
        itemClickedListener: (MenuData) -> Unit,
        addBtnListener: (MenuData, Int) -> Boolean,
        minusBtnListener: (MenuData, Int) -> Boolean,
        countInit: (MenuData) -> Int,
        prime: Boolean,
    ) {
        super.setData(menuData, itemClickedListener, addBtnListener, minusBtnListener, countInit, prime)
        setupAddButton(menuData, addBtnListener)
        // Posted so the parent has a measured width before expandableWidth is read.
        rootLayout.post { updateExpansion(menuData.position) }
        updateIcon(menuData, menuData.position)
    }

    private fun updateExpansion(count: Int) {
        when {
            // Acts only when the state differs: position 3 while narrow widens at once, and
            // position 0 while already narrow does nothing.
            count > 0 && !expanded -> expandImmediately()
            count == 0 && expanded -> collapseImmediately()
        }
    }

    private fun expandImmediately() {
        // Cancelled first so a running animator cannot overwrite the width set below.
        animator?.cancel()
        rootLayout.layoutParams = (rootLayout.layoutParams as FrameLayout.LayoutParams).apply {
            width = expandableWidth
        }
        expandableLayout.visibility = View.VISIBLE
        initialPlusButton.visibility = View.GONE
        expanded = true
    }

    private fun collapseImmediately() {
        animator?.cancel()
        rootLayout.layoutParams = (rootLayout.layoutParams as FrameLayout.LayoutParams).apply {
            width = collapsedWidth
        }
        initialPlusButton.visibility = View.VISIBLE
        expandableLayout.visibility = View.GONE
        expanded = false
    }

    private fun animateExpand() {
        animator?.cancel()
        // Animates from the narrow width to the parent's width; the inner controls stay invisible
        // until it ends, while the expandable layout is shown from the start.
        animator = ValueAnimator.ofInt(collapsedWidth, expandableWidth).apply {
            addUpdateListener {rootLayout.updateWidthForExpand(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    btnMinus.visibility = View.INVISIBLE
                    btnPlus.visibility = View.INVISIBLE
                    tvCount.visibility = View.INVISIBLE
                    expandableLayout.visibility = View.VISIBLE
                    initialPlusButton.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {
                    btnMinus.visibility = View.VISIBLE
                    btnPlus.visibility = View.VISIBLE
                    tvCount.visibility = View.VISIBLE
                    // Forces a final layout pass once the width has settled.
                    rootLayout.requestLayout()
                }
            })
            start()
        }
        // Marked expanded immediately, before the animation finishes.
        expanded = true
    }

    private fun animateCollapse() {
        animator?.cancel()
        animator = ValueAnimator.ofInt(expandableWidth, collapsedWidth).apply {
            addUpdateListener {rootLayout.updateWidthForCollapse(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    btnMinus.visibility = View.INVISIBLE
                    btnPlus.visibility = View.INVISIBLE
                    tvCount.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    btnMinus.visibility = View.VISIBLE
                    btnPlus.visibility = View.VISIBLE
                    tvCount.visibility = View.VISIBLE
                    expandableLayout.visibility = View.GONE
                    initialPlusButton.visibility = View.VISIBLE
                    rootLayout.requestLayout()
                }
            })
            // Waits 1000 ms before the width starts shrinking.
            startDelay = 1000
            start()
        }
        expanded = false
    }

    /**
     * Each frame writes the animator's Int value as the width; the cast requires the layout's
     * parameters to be FrameLayout.LayoutParams, as in expandImmediately.
     */
    private fun LinearLayout.updateWidthForExpand(it: ValueAnimator) {
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            width = it.animatedValue as Int
        }
    }

    private fun LinearLayout.updateWidthForCollapse(it: ValueAnimator) {
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            width = it.animatedValue as Int
        }
    }

    private companion object
}
