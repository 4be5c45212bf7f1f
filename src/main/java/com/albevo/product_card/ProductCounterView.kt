/*
 * Shows a quantity counter for a menu item that is either a collapsed plus button or, once the
 * count is above zero, a wider pill with minus, count and plus controls. setData hands the data to
 * the base counter, binds clicks and, once the parent width is known, snaps the layout to match
 * the count. Clicks then change the count and play width animations between the two states. The
 * expanded flag and the single animator field are shared by the snap and animated paths, and each
 * of those paths cancels the running animator before it changes the width.
 */
package com.albevo.product_card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.cart.util.canAddMore
import app.cart.util.isLimitedByRemaining
import app.cart.util.isWithinMaxQuantity
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.MenuItemCounterView
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import productcard.Analytics
import productcard.CornerStyle
import productcard.LayoutResources
import productcard.MadeDecisionContract
import productcard.ResourceIds

class ProductCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MenuItemCounterView(LayoutResources.view_product_counter, context, attrs, defStyleAttr) {

    override val iconMinus = Analytics.ic_minus
    override val iconPlus = Analytics.ic_plus
    override val iconPlusDeactivated = Analytics.ic_plus_deactivated
    override val iconTrash = Analytics.ic_delete

    /**
     * Target state, not the on-screen one: the animated paths set it as soon as they start, so
     * updateExpansion compares against where the view is heading.
     */
    private var expanded: Boolean = false
    /**
     * The one width animation in flight; each expand or collapse cancels it first, so two
     * animators never write rootLayout's width at once.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set only by applyColors; afterwards active icons are rebuilt and tinted on each update,
     * while deactivated icons keep the cached untinted drawables.
     */
    private var colorsApplied: Boolean = false
    /**
     * Chooses how setData waits for a usable width: a one-shot layout listener when true, a posted
     * runnable when false.
     */
    var useDoOnLayout: Boolean = false

    // --------------------------------------------------------------------------------------------
    // Views & resources (lazy)
    // --------------------------------------------------------------------------------------------
    private val initialPlusButton: ImageButton by lazyNone {
        findViewById(ResourceIds.initial_plus_button)
    }

    private val rootLayout: LinearLayout by lazyNone {
        findViewById(ResourceIds.root_layout)
    }

    private val expandableLayout: LinearLayout by lazyNone {
        findViewById(ResourceIds.expandable_layout)
    }

    private val btnMinusContainer: FrameLayout by lazyNone {
        findViewById(ResourceIds.btn_minus_container)
    }

    private val tvCounterMinusContainer: FrameLayout by lazyNone {
        findViewById(ResourceIds.tv_counter_minus_container)
    }

    private val btnPlusContainer: FrameLayout by lazyNone {
        findViewById(ResourceIds.btn_plus_container)
    }

    private val initialPlusButtonContainer: FrameLayout by lazyNone {
        findViewById(ResourceIds.initial_plus_button_container)
    }

    private val viewAnimationShape: View by lazyNone {
        findViewById(ResourceIds.view_animation_shape)
    }

    /**
     * Width of the collapsed pill: the 36 dp button plus MARGIN_DP on each side, so 36 + 8 * 2 =
     * 52 dp.
     */
    private val collapsedWidth: Int =
        36.dpToPxInt() + MARGIN_DP.dpToPxInt() * 2

    /**
     * Read on every access from the parent's current width, so it is 0 until the parent has been
     * laid out; setData defers updateExpansion for that reason.
     */
    private val expandableWidth: Int
        get() = (rootLayout.parent as View).width

    /**
     * Cached, untinted foregrounds, used before applyColors runs and for deactivated states after
     * it.
     */
    private val plusDeactivatedDrawableLayer: Drawable? by lazyNone {
        ContextCompat.getDrawable(context, Analytics.ic_layered_plus_deactivated)
    }

    private val plusDrawableLayer: Drawable? by lazyNone {
        ContextCompat.getDrawable(context, Analytics.ic_layered_plus)
    }

    private val minusDeactivatedDrawableLayer: Drawable? by lazyNone {
        ContextCompat.getDrawable(context, Analytics.ic_layered_minus_deactivated)
    }

    private val minusDrawableLayer: Drawable? by lazyNone {
        ContextCompat.getDrawable(context, Analytics.ic_layered_minus)
    }

    /**
     * Snaps to the collapsed state with no animation. Cancelling first matters because a cancelled
     * animator still runs its end callback, which would otherwise override the width and
     * visibilities set here.
     */
    private fun collapse() {
        animator?.cancel()
        (rootLayout.layoutParams as FrameLayout.LayoutParams).width = collapsedWidth
        // Reassigning the params makes the view request a new layout; changing the width field
        // alone would not be picked up.
        rootLayout.layoutParams = (rootLayout.layoutParams as FrameLayout.LayoutParams)
        setVisibilityInitialPlusContainer(View.VISIBLE)
        expandableLayout.visibility = View.GONE
        expanded = false
    }

    /**
     * Shrinks from the full width back to the plus button, hiding the controls and showing the
     * placeholder shape while the width changes.
     */
    private fun animateCollapse() {
        animator?.cancel()

        ValueAnimator.ofInt(expandableWidth, collapsedWidth).apply {
            addUpdateListener { animator ->
                val layoutParams = rootLayout.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = animator.animatedValue as Int
                rootLayout.layoutParams = layoutParams
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    expandableLayout.visibility = View.GONE

                    showCounterControlsView()
                    setVisibilityInitialPlusContainer(View.VISIBLE)
                }

                override fun onAnimationStart(animation: Animator) {
                    hideCounterControlsView()
                }

            })
            // The delay is 1000 ms before the width starts to shrink.
            startDelay = 1000
            start()
            animator = this
        }

        // Cleared at once, not at the end, so a new positive count arriving during the delay or
        // animation makes updateExpansion call expand, which cancels this animator.
        expanded = false
    }

    /**
     * Snap counterpart of collapse: full width, controls row visible, initial plus hidden.
     */
    private fun expand() {
        animator?.cancel()
        (rootLayout.layoutParams as FrameLayout.LayoutParams)
            .apply {
                width = expandableWidth
                rootLayout.layoutParams = this
            }
        expandableLayout.visibility = View.VISIBLE
        setVisibilityInitialPlusContainer(View.GONE)

        expanded = true
    }

    /**
     * Grows from collapsedWidth to the parent's width with no delay; the controls stay hidden
     * behind the animation shape until the end callback restores them.
     */
    private fun animateExpand() {
        animator?.cancel()
        ValueAnimator.ofInt(collapsedWidth, expandableWidth).apply {
            addUpdateListener { animator ->
                (rootLayout.layoutParams as FrameLayout.LayoutParams)
                    .apply {
                        width = animator.animatedValue as Int
                        rootLayout.layoutParams = this
                    }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showCounterControlsView()
                }

                override fun onAnimationStart(animation: Animator) {
                    expandableLayout.visibility = View.VISIBLE
                    hideCounterControlsView()
                    setVisibilityInitialPlusContainer(View.GONE)
                }

            })

            start()
            animator = this
        }


        expanded = true
    }

    /**
     * A zero count always gets the deactivated drawable; a positive count gets the tinted layered
     * icon once colors are applied, otherwise the cached active one.
     */
    private fun updateMinusIcon(menuData: MenuData) {
        if (menuData.position != 0 && colorsApplied) {
            btnMinus.applyLayerTint(Analytics.ic_layered_minus)
            return
        }
        btnMinus.foreground =
            if (menuData.position == 0) minusDeactivatedDrawableLayer else minusDrawableLayer
    }

    /**
     * Builds a fresh layered drawable on each call and tints its two layers: SRC_ATOP keeps each
     * layer's own shape and alpha but replaces its color, the primary layer with the counter
     * background and the secondary with the counter tint. If the resource is not a LayerDrawable,
     * the foreground is left unchanged.
     */
    private fun View.applyLayerTint(drawableResId: Int) {
        val drawable =
            ContextCompat.getDrawable(context, drawableResId) as? LayerDrawable ?: return

        val primaryColor =
            ContextColors.getColor(context, CornerStyle.counter_background)

        val secondaryColor =
            ContextColors.getColor(context, CornerStyle.counter_tint)

        val primaryLayer = drawable.findDrawableByLayerId(ResourceIds.primary_layer)
        val secondaryLayer = drawable.findDrawableByLayerId(ResourceIds.secondary_layer)

        primaryLayer.setColorFilter(
            PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
        )

        secondaryLayer.setColorFilter(
            PorterDuffColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
        )

        foreground = drawable
    }


    private fun showMaxToast() {
        Toast.makeText(
            context,
            resources.getString(MadeDecisionContract.max_quantity_reached), Toast.LENGTH_SHORT
        ).apply {
            // Top-centered, offset 20 pixels down from the top edge.
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 20)
            show()
        }
    }

    /**
     * Brings the layout in line with a count without animating. It acts only on a mismatch, so a
     * positive count while expanded, zero while collapsed, or a negative count changes nothing.
     * Example: count 3 while collapsed calls expand.
     */
    private fun updateExpansion(count: Int) {
        when {
            count > 0 && !expanded -> expand()
            count == 0 && expanded -> collapse()
        }
    }

    private fun showCounterControlsView() {
        viewAnimationShape.visibility = View.GONE
        btnMinusContainer.visibility = View.VISIBLE
        btnPlusContainer.visibility = View.VISIBLE
        tvCounterMinusContainer.visibility = View.VISIBLE
    }

    /**
     * Swaps the three controls for the single animation shape while the width is changing.
     */
    private fun hideCounterControlsView() {
        btnMinusContainer.visibility = View.GONE
        btnPlusContainer.visibility = View.GONE
        tvCounterMinusContainer.visibility = View.GONE
        viewAnimationShape.visibility = View.VISIBLE
    }

    private fun setVisibilityInitialPlusContainer(visibility: Int) {
        initialPlusButtonContainer.visibility = visibility
        initialPlusButton.visibility = visibility
    }

    private fun bindClickListeners(
        menuData: MenuData,
        addBtnListener: (MenuData, Int) -> Boolean,
        minusBtnListener: (MenuData, Int) -> Boolean
    ) {
        // First add from the collapsed state. The host listener is asked about position + 1 and
        // may refuse. The count rises and the view expands only when the listener agrees and
        // isWithinMaxQuantity accepts the current position. clearListeners runs either way.
        initialPlusButtonContainer.setOnClickListener {
            if (addBtnListener(menuData, menuData.position + 1)) {
                if (menuData.isWithinMaxQuantity(menuData.position)) {
                    menuData.position++
                    animateExpand()
                }
            }
            clearListeners()
        }

        btnPlusContainer.setOnClickListener { onAdd(menuData, addBtnListener) }
        btnMinusContainer.setOnClickListener { onMinus(menuData, minusBtnListener) }
    }

    /**
     * Tints backgrounds with counter_background, and icons and count text with counter_tint. It
     * then sets colorsApplied so later icon updates keep the tinted layers.
     */
    fun applyColors() {
        val bgColor = context.getColorStateList(CornerStyle.counter_background)
        val imgTintColor = ContextColors.getColor(context, CornerStyle.counter_tint)
        val imgTint = ColorStateList.valueOf(imgTintColor)

        expandableLayout.backgroundTintList = bgColor

        btnMinus.apply {
            backgroundTintList = bgColor
            applyLayerTint(Analytics.ic_layered_minus)
            imageTintList = imgTint
        }

        tvCount.setTextColor(imgTintColor)
        tvCount.backgroundTintList = bgColor

        btnPlus.apply {
            backgroundTintList = bgColor
            applyLayerTint(Analytics.ic_layered_plus)
            imageTintList = imgTint
        }

        viewAnimationShape.backgroundTintList = bgColor
        initialPlusButton.backgroundTintList = bgColor
        initialPlusButton.imageTintList = imgTint
        colorsApplied = true
    }

    /**
     * Chooses the plus foreground from canAddMore for the given count. With colors applied an
     * addable state is re-tinted, while a blocked state always falls back to the untinted
     * deactivated drawable.
     */
    override fun updateIcon(menuData: MenuData, count: Int) {
        val canAdd = menuData.canAddMore(count)
        if (canAdd && colorsApplied) {
            btnPlus.applyLayerTint(Analytics.ic_layered_plus)
            return
        }
        btnPlus.foreground = if (canAdd) plusDrawableLayer else plusDeactivatedDrawableLayer
    }

    /**
     * Refreshes the text and both icons from the current position; the plus icon is judged against
     * that same position.
     */
    override fun updateCount(menuData: MenuData) {
        tvCount.text = menuData.position.toString()
        updateMinusIcon(menuData)
        updateIcon(menuData, menuData.position)
    }

    /**
     * Checked before super.onMinus, so position still holds the value from before any decrement.
     * Going from 1 toward 0 schedules the delayed collapse without waiting on super.onMinus's
     * outcome.
     */
    override fun onMinus(menuData: MenuData, minusBtnListener: (MenuData, Int) -> Boolean) {
        if (menuData.position == 1) {
            animateCollapse()
        }
        super.onMinus(menuData, minusBtnListener)
    }

    /**
     * Short-circuit && means the host listener is consulted only when canAddMore allows it. If the
     * add doesn't go through, isLimitedByRemaining decides whether the max-quantity toast appears.
     * That branch is also reached when canAdd is true but the listener returned false.
     */
    override fun onAdd(menuData: MenuData, addBtnListener: (MenuData, Int) -> Boolean) {
        val canAdd = menuData.canAddMore(menuData.position)
        if (canAdd && addBtnListener(menuData, menuData.position + 1)) {
            menuData.position++
        } else if (menuData.isLimitedByRemaining(canAdd)) {
            showMaxToast()
        }
        clearListeners()
    }

    override fun setData(
        menuData: MenuData,
        itemClickedListener: (MenuData) -> Unit,
        addBtnListener: (MenuData, Int) -> Boolean,
        minusBtnListener: (MenuData, Int) -> Boolean,
        countInit: (MenuData) -> Int,
        animated: Boolean
    ) {
        super.setData(
            menuData,
            itemClickedListener,
            addBtnListener,
            minusBtnListener,
            countInit,
            animated
        )

        // Rebinds on each call, so the click lambdas always capture the menuData passed last.
        bindClickListeners(
            menuData,
            addBtnListener, minusBtnListener
        )

        // Expansion needs expandableWidth, which is only valid after layout. If the root is laid
        // out with no pending layout, act at once; otherwise wait for the next layout pass with a
        // listener that removes itself so it fires only once.
        if (useDoOnLayout) {
            if (rootLayout.isLaidOut && !rootLayout.isLayoutRequested) {
                updateExpansion(menuData.position)
            } else {
                rootLayout.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        updateExpansion(menuData.position)
                    }
                })
            }
        } else {
            // Posting runs the update after the current message. It reads menuData.position at
            // that later time, not now.
            rootLayout.post {
                updateExpansion(menuData.position)
            }
        }

        // Runs immediately, unlike the expansion update, since the icon choice does not depend on
        // width.
        updateIcon(menuData, menuData.position)
    }

    private companion object {
        /**
         * Horizontal margin in dp on each side of the collapsed button, used in collapsedWidth.
         */
        private const val MARGIN_DP: Int = 8
    }
}
