/*
 * Shows a list of discount labels as chips inside the bound chip group. Each chip's icon, tint,
 * text color and end padding depend on its discount type, while its size, layout and the chip
 * count depend on the current style. The style is read from a styled attribute at construction and
 * can be replaced through setChipsWithStyle. Every setDiscountData call clears all chips and
 * rebuilds them from the given list, tagging each with its type's kindId so findChipView can look
 * it up later. In the layout editor four sample chips are shown.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.calleria.layoutInflater
import com.calleria.utils.dpToPxInt
import com.google.android.material.chip.ChipGroup
import app.databinding.ChipLayoutBinding
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds
import app.base.viewmodel.StyleableRes

class DiscountChipList : ChipGroup {

    /**
     * Chips go into binding.discountChipGroup, not directly into this view.
     */
    private val binding = ChipLayoutBinding.inflate(layoutInflater, this)
    private var style = DiscountStyle.SMALL
    private val endPadding = 8.dpToPxInt()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, StyleableRes.discountChipListAttrs, 0, 0)
        try {
            // The attribute holds a DiscountStyle ordinal and defaults to SMALL: 0 is BIG and 2 is
            // COMPACT. A value outside 0 to 2 makes the lookup throw.
            style = DiscountStyle.entries[typedArray.getInt(StyleableRes.discountChipListStyle, style.ordinal)]
        } finally {
            typedArray.recycle()
        }
        if (isInEditMode) {
            setDiscountData(listOf(
                DiscountChip(DiscountType.PERCENT_DISCOUNT, "50%"),
                DiscountChip(DiscountType.BUY_ONE_GET_ONE, "Buy 1 Get 1"),
                DiscountChip(DiscountType.FREE_DELIVERY, "Free Delivery"),
                DiscountChip(DiscountType.BUNDLE_DEALS, "Combo Deals"),
            ))
        }
    }

    /**
     * Returns null when no chip carries that kindId tag, for example a fourth chip dropped by a
     * BIG or COMPACT style.
     */
    fun findChipView(discountType: DiscountType): TextView? = binding.discountChipGroup.findViewWithTag(discountType.kindId)

    /**
     * The style is stored first because setDiscountData reads it for text size, spacing, layout
     * and chip count.
     */
    fun setChipsWithStyle(discountChips: List<DiscountChip>, newDiscountStyle: DiscountStyle) {
        style = newDiscountStyle
        setDiscountData(discountChips)
    }

    fun setDiscountData(discountChips: List<DiscountChip>) {
        // BIG uses 14 sp text with no extra spacing; SMALL and COMPACT use 12 sp with 0.01 em
        // letter spacing.
        val textSize =  when (style) {
            DiscountStyle.BIG -> 14f
            DiscountStyle.SMALL, DiscountStyle.COMPACT -> 12f
        }
        val letterSpacing = when (style) {
            DiscountStyle.BIG -> 0.0f
            DiscountStyle.SMALL, DiscountStyle.COMPACT -> 0.01f
        }
        binding.discountChipGroup.removeAllViews()
        discountChips.forEachIndexed { index, discountChip ->
            if (style != DiscountStyle.SMALL && index > 2) return@forEachIndexed
            // An entry is skipped when the inflated layout has no chip text view.
            val chip = inflateChip(binding.discountChipGroup) ?: return@forEachIndexed
            // COMPACT chips get neither icons nor the per-type end padding.
            if (style != DiscountStyle.COMPACT) {
                when (discountChip.discountType) {
                    DiscountType.BUY_ONE_GET_ONE, DiscountType.BUNDLE_DEALS -> {
                        chip.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.drawableBogoIcon, 0, DrawableRes.drawableBogoIcon, 0)
                    }
                    DiscountType.FREE_DELIVERY -> {
                        chip.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.drawableFreeDeliveryIcon, 0, 0, 0)
                    }
                    else -> { /*Nothing to do*/ }
                }
                applyChipPadding(chip, discountChip.discountType)
            }
            // mutate() keeps this tint from spreading to other drawables that share the same
            // background state.
            DrawableCompat.setTint(chip.background.mutate(), backgroundColorFor(discountChip.discountType))
            chip.text = discountChip.label
            chip.setTextColor(textColorFor(discountChip.discountType))
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            chip.letterSpacing = letterSpacing
            // An empty label still adds a tagged chip, but it is hidden.
            chip.visibility = if (chip.text.isNotEmpty()) VISIBLE else GONE
            chip.tag = discountChip.discountType.kindId
            binding.discountChipGroup.addView(chip)
        }
    }

    /**
     * BUNDLE_DEALS shares the BOGO background, and UNKNOWN shares the stock-limit one.
     */
    private fun backgroundColorFor(type: DiscountType): Int = when (type) {
        DiscountType.BUY_ONE_GET_ONE -> ContextCompat.getColor(context, ColorAndDrawableIds.colorBogoBackground)
        DiscountType.FREE_DELIVERY -> ContextCompat.getColor(context, ColorAndDrawableIds.colorFreeDeliveryBackground)
        DiscountType.PERCENT_DISCOUNT -> ContextCompat.getColor(context, ColorAndDrawableIds.colorPercentBackground)
        DiscountType.STOCK_LIMIT -> ContextCompat.getColor(context, ColorAndDrawableIds.colorStockLimitBackground)
        DiscountType.BUNDLE_DEALS -> ContextCompat.getColor(context, ColorAndDrawableIds.colorBogoBackground)
        DiscountType.UNKNOWN -> ContextCompat.getColor(context, ColorAndDrawableIds.colorStockLimitBackground)
    }

    /**
     * Only BOGO and bundle chips use the BOGO text color.
     */
    private fun textColorFor(type: DiscountType): Int = when (type) {
        DiscountType.BUY_ONE_GET_ONE -> context.getColor(ColorAndDrawableIds.colorBogoText)
        DiscountType.FREE_DELIVERY -> context.getColor(ColorAndDrawableIds.colorDefaultText)
        DiscountType.PERCENT_DISCOUNT -> context.getColor(ColorAndDrawableIds.colorDefaultText)
        DiscountType.STOCK_LIMIT -> context.getColor(ColorAndDrawableIds.colorDefaultText)
        DiscountType.BUNDLE_DEALS -> context.getColor(ColorAndDrawableIds.colorBogoText)
        DiscountType.UNKNOWN -> context.getColor(ColorAndDrawableIds.colorDefaultText)
    }

    private fun inflateChip(parent: ViewGroup): TextView? {
        val resourceId = if (style != DiscountStyle.COMPACT)
            LayoutRes.discountChipLayout
        else LayoutRes.discountChipCompactLayout
        // The chip is not attached here; setDiscountData adds it itself after styling it.
        return layoutInflater.inflate(resourceId, parent, false)?.findViewById(ResourceIds.discountChipText)
    }

    /**
     * Only the end padding changes: 10 dp for BOGO and bundle chips, and endPadding (8 dp) for
     * every other type.
     */
    private fun applyChipPadding(chip: TextView, type: DiscountType) = when (type) {
        DiscountType.BUY_ONE_GET_ONE, DiscountType.BUNDLE_DEALS ->
            chip.setPaddingRelative(chip.paddingStart, chip.paddingTop, 10.dpToPxInt(), chip.paddingBottom)
        DiscountType.FREE_DELIVERY ->
            chip.setPaddingRelative(chip.paddingStart, chip.paddingTop, endPadding, chip.paddingBottom)
        DiscountType.PERCENT_DISCOUNT, DiscountType.STOCK_LIMIT, DiscountType.UNKNOWN ->
            chip.setPaddingRelative(chip.paddingStart, chip.paddingTop, endPadding, chip.paddingBottom)
    }

    companion object
}
