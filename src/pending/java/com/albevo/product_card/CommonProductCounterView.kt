/*
 * Draws a quantity stepper that rests as a single plus button and widens into a minus/count/plus
 * row while the count is above zero. Button clicks move the private count within 0..maxCount,
 * report the old and new values to onCountChangedListener, animate the row width between
 * COLLAPSED_WIDTH and the parent's width, and then call refreshControls to repaint the text, tints
 * and drawables. setData is the outside entry point: it stores the values, repaints at once and
 * postpones the expand or collapse until the parent has a width. A single shared animator means
 * each width change cancels the one before it.
 */
package com.albevo.product_card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.calleria.layoutInflaterOf
import com.calleria.utils.ContextColors
import com.calleria.utils.VibrationHelper
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import wh.R
import app.binding6.ActionRowBinding

class CommonProductCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ActionRowBinding.inflate(layoutInflaterOf(), this)
    /**
     * Each colour list is built on first use and then reused by every refresh.
     */
    private val textColorStateList by lazyNone { ColorStateList.valueOf(ContextColors.getColor(this, R.color.textColor)) }
    private val deactivatedTextColorStateList by lazyNone { ColorStateList.valueOf(ContextColors.getColor(this, R.color.deactivatedColor)) }
    private val iconColorStateList by lazyNone { ColorStateList.valueOf(ContextColors.getColor(this, R.color.iconColor)) }
    private val deactivatedIconColorStateList by lazyNone { ColorStateList.valueOf(ContextColors.getColor(this, R.color.deactivatedColor)) }
    /**
     * These drawables become the plus and minus buttons' foregrounds, swapped by refreshControls
     * according to canIncrease and canDecrease.
     */
    private val plusDrawableLayer by lazyNone { AppCompatResources.getDrawable(context, R.drawable.plusDrawable) }
    private val plusDeactivatedDrawableLayer by lazyNone { AppCompatResources.getDrawable(context, R.drawable.plusDeactivatedDrawable) }
    private val minusDrawableLayer by lazyNone { AppCompatResources.getDrawable(context, R.drawable.minusDrawable) }
    private val minusDeactivatedDrawableLayer by lazyNone { AppCompatResources.getDrawable(context, R.drawable.minusDeactivatedDrawable) }
    /**
     * Chooses how setData defers syncExpandedState: doOnLayout when true, a posted runnable when
     * false.
     */
    var useDoOnLayout = false

    /**
     * Clicks keep count within 0..maxCount, but setData stores its input without clamping.
     */
    private var count = 0
    private var maxCount = 0

    /**
     * If isHighlighted is true, minus clicks are dropped; if isInteractive is true, both plus
     * buttons' clicks are dropped. Haptic feedback is skipped as well, because the listener
     * returns early.
     */
    var counterClicksInterceptor: CardFlags? = null
    /**
     * Called only for click-driven changes, never from setData.
     */
    var onCountChangedListener: ((oldValue: Int, newValue: Int) -> Unit)? = null

    /**
     * Flips to the target state as soon as an animation is started, so syncExpandedState compares
     * against where the view is heading, not the current width.
     */
    private var expanded = false
    private var animator: ValueAnimator? = null

    /**
     * The expanded width is the parent's width, which stays 0 until the parent has been laid out.
     */
    private val expandableWidth: Int
        get() = binding.rootContainer.parent.let { it as View }.width

    init {
        binding.minusButtonContainer.setOnClickListener {
            if (counterClicksInterceptor?.isHighlighted == true) return@setOnClickListener
            if (canDecrease()) {
                // Leaving 1 means reaching 0, so the collapse starts here; its 1000 ms start delay
                // keeps the row, showing 0, on screen briefly.
                if (count == 1) {
                    collapseAnimated()
                }
                // The post-decrement returns the prior value, so going from 2 the listener
                // receives (2, 1).
                val oldCount = count--
                onCountChangedListener?.invoke(oldCount, count)
                refreshControls()
            }
            performHaptic(binding.minusButtonContainer)
        }

        binding.initialPlusButtonContainer.setOnClickListener {
            // This button is shown only while collapsed, so every accepted click here expands the
            // row.
            if (counterClicksInterceptor?.isInteractive == true) return@setOnClickListener
            if (canIncrease()) {
                expandAnimated()
                val oldCount = count++
                onCountChangedListener?.invoke(oldCount, count)
                refreshControls()
            }
            performHaptic(binding.initialPlusButtonContainer)
        }

        binding.plusButtonContainer.setOnClickListener {
            if (counterClicksInterceptor?.isInteractive == true) return@setOnClickListener
            if (canIncrease()) {
                // Expand only when leaving 0; at higher counts the row is already open.
                if (count == 0) {
                    expandAnimated()
                }
                val oldCount = count++
                onCountChangedListener?.invoke(oldCount, count)
                refreshControls()
            }
            performHaptic(binding.plusButtonContainer)
        }
    }

    private fun collapse() {
        animator?.cancel()
        binding.rootContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            width = COLLAPSED_WIDTH
        }
        setInitialPlusContainerVisibility(true)
        binding.expandableCounterLayout.isVisible = false
        expanded = false
    }

    private fun expandWithoutAnimation() {
        // cancel() also fires the old animator's onAnimationEnd, so the visibility changes below
        // run after it and take effect.
        animator?.cancel()
        binding.rootContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            width = expandableWidth
        }
        binding.expandableCounterLayout.isVisible = true
        setInitialPlusContainerVisibility(false)
        expanded = true
    }

    private fun collapseAnimated() {
        animator?.cancel()
        // Each frame writes the interpolated width, shrinking from the parent width to
        // COLLAPSED_WIDTH.
        animator = ValueAnimator.ofInt(expandableWidth, COLLAPSED_WIDTH).apply {
            addUpdateListener {
                binding.rootContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                    width = it.getAnimatedValue() as Int
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    showAnimationShape()
                }

                // The expanded controls are hidden only after the width has finished shrinking,
                // and then the single plus button returns.
                override fun onAnimationEnd(animation: Animator) {
                    binding.expandableCounterLayout.isVisible = false
                    hideAnimationShape()
                    setInitialPlusContainerVisibility(true)
                }
            })
            // The delay is in milliseconds, counted before the first frame.
            startDelay = 1000L
            start()
        }
        expanded = false
    }

    private fun expandAnimated() {
        animator?.cancel()
        animator = ValueAnimator.ofInt(COLLAPSED_WIDTH, expandableWidth).apply {
            addUpdateListener {
                binding.rootContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                    width = it.getAnimatedValue() as Int
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The counter row is shown at the start so it is uncovered as the width grows.
                    binding.expandableCounterLayout.isVisible = true
                    showAnimationShape()
                    setInitialPlusContainerVisibility(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    hideAnimationShape()
                }
            })
            start()
        }
        expanded = true
    }

    private fun performHaptic(view: View) {
        // Views on API 30 and above use built-in haptics; older ones fall back to VibrationHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_RELEASE)
        } else {
            VibrationHelper.vibrate(context, 80)
        }
    }

    private fun setInitialPlusContainerVisibility(visible: Boolean) {
        binding.initialPlusButtonContainer.isVisible = visible
        binding.initialPlusButton.isVisible = visible
    }

    private fun canDecrease(): Boolean {
        // Both checks depend on isEnabled, so disabling the view blocks clicks and, via
        // refreshControls, shows the deactivated visuals.
        return isEnabled && count > 0
    }

    private fun canIncrease(): Boolean {
        // With count 3 and maxCount 3 this is false, so plus shows its deactivated drawable and a
        // click only gives haptic feedback.
        return isEnabled && count < maxCount
    }

    private fun hideAnimationShape() {
        binding.animationShapeView.isVisible = false
        binding.plusButtonContainer.isVisible = true
        binding.minusButtonContainer.isVisible = true
        binding.countTextContainer.isVisible = true
    }

    private fun showAnimationShape() {
        // During a width animation the shape view stands in for the buttons and the count, and
        // hideAnimationShape restores them.
        binding.animationShapeView.isVisible = true
        binding.plusButtonContainer.isVisible = false
        binding.minusButtonContainer.isVisible = false
        binding.countTextContainer.isVisible = false
    }

    fun setData(newCount: Int, newMaxCount: Int) {
        // Unchanged data returns before any sync is scheduled, so rebinding with the same values
        // does nothing.
        if (count == newCount && maxCount == newMaxCount) {
            return
        }
        count = newCount
        maxCount = newMaxCount

        if (useDoOnLayout) {
            // The parent's width is needed for the expanded width, so the sync waits for layout.
            binding.rootContainer.doOnLayout {
                syncExpandedState()
            }
        } else {
            binding.rootContainer.post {
                syncExpandedState()
            }
        }
        // Text and button states update immediately, before the deferred sync runs.
        refreshControls()
    }

    private fun syncExpandedState() {
        // The sync uses no animation; if count and expanded already agree, nothing changes.
        if (count > 0 && !expanded) {
            expandWithoutAnimation()
        } else if (count == 0 && expanded) {
            collapse()
        }
    }

    private fun refreshControls() {
        updateCountText()
        updateInitialPlusTint()
        updatePlusBackground()
        updateMinusBackground()
    }

    private fun updatePlusBackground() {
        binding.plusButton.foreground =
            if (canIncrease()) plusDrawableLayer else plusDeactivatedDrawableLayer
    }

    private fun updateMinusBackground() {
        binding.minusButton.foreground =
            if (canDecrease()) minusDrawableLayer else minusDeactivatedDrawableLayer
    }

    private fun updateCountText() {
        binding.countText.text = count.toString()
        // The text colour depends only on isEnabled, not on how close count is to its limits.
        binding.countText.setTextColor(
            if (isEnabled) textColorStateList else deactivatedTextColorStateList
        )
    }

    private fun updateInitialPlusTint() {
        binding.initialPlusButton.imageTintList =
            if (canIncrease()) iconColorStateList else deactivatedIconColorStateList
    }

    override fun setEnabled(enabled: Boolean) {
        // Repainting here keeps the greyed or active visuals in step with the enabled state.
        super.setEnabled(enabled)
        refreshControls()
    }

    private companion object {
        const val DEFAULT_SPACING = 8
        private val BUTTON_SIZE = 36.dpToPxInt()
        /**
         * The collapsed width is the button size plus spacing on both sides: 36 + 2 × 8, each
         * value passed through dpToPxInt.
         */
        private val COLLAPSED_WIDTH = BUTTON_SIZE + DEFAULT_SPACING.dpToPxInt() * 2
    }
}
