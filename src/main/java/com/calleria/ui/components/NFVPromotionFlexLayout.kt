package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.calleria.layoutInflaterOf
import app.databinding.ChipLayoutBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.material.chip.ChipGroup
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.ComposeDefaults
import app.base.viewmodel.DimenRes
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds

/**
 * A container for showing flexible promotion/discount chips for NFV items.
 */
class NFVPromotionFlexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : ChipGroup(context, attrs, defStyleAttr) {
    /** An instance of binding to this component. */
    private val binding = ChipLayoutBinding.inflate(layoutInflaterOf(), this)

    /**
     * Runs after the binding property above is initialised, so discountChipGroup already exists
     * when its direction is set.
     */
    init {
        /* lay chips out in a row */
        binding.discountChipGroup.flexDirection = FlexDirection.ROW
    }

    /**
     * Helper method to get chip color with discount type.
     *
     * @param type [DiscountType] to get corresponding color.
     * @return A chip color that matches passed [type].
     */
    private fun resolveBackgroundColor(type: DiscountType): Int {
        // The when covers every DiscountType, so adding a value to the enum forces a branch here
        // and in resolveTextColor.
        return context.getColor(
            when(type) {
                // UNKNOWN falls back to the stock limit colours here and in resolveTextColor, so
                // it looks the same as STOCK_LIMIT.
                DiscountType.PERCENT_DISCOUNT -> ColorAndDrawableIds.percentDiscountBackground
                DiscountType.BUY_ONE_GET_ONE -> ColorAndDrawableIds.buyOneGetOneBackground
                DiscountType.BUNDLE_DEALS -> ColorAndDrawableIds.bundleDealsBackground
                DiscountType.FREE_DELIVERY -> ColorAndDrawableIds.freeDeliveryBackground
                DiscountType.STOCK_LIMIT -> ColorAndDrawableIds.stockLimitBackground

                /* NOTE: to make compile rules happy */
                DiscountType.UNKNOWN -> ColorAndDrawableIds.stockLimitBackground
            }
        )
    }

    /**
     * Helper method to get title/discount text color for each discount type.
     *
     * @param type [DiscountType] to get corresponding color.
     * @return A text color that matches passed [type].
     */
    private fun resolveTextColor(type: DiscountType): Int {
        return context.getColor(
            when(type) {
                DiscountType.PERCENT_DISCOUNT -> ColorAndDrawableIds.percentDiscountText
                DiscountType.BUY_ONE_GET_ONE -> ColorAndDrawableIds.buyOneGetOneText
                DiscountType.BUNDLE_DEALS -> ColorAndDrawableIds.bundleDealsText
                DiscountType.FREE_DELIVERY -> ColorAndDrawableIds.freeDeliveryText
                DiscountType.STOCK_LIMIT -> ColorAndDrawableIds.stockLimitText

                /* NOTE: make compile rules happy! */
                DiscountType.UNKNOWN -> ColorAndDrawableIds.stockLimitText
            }
        )
    }

    /**
     * Helper method to inflate a chip layout from XML.
     *
     * @param parent A [ViewGroup] to serve as parent of chip view.
     * @return A [View] inflated from XML
     */
    private fun inflateChip(parent: ViewGroup): View {
        // The view is inflated with the group's layout params but not attached; populateChips adds
        // the label itself with addView.
        return layoutInflaterOf()
            .inflate(
                LayoutRes.discountChipLayout,
                parent,
                /* attachToRoot = */false
            )
    }

    /**
     * Replaces the displayed chips with the given discount chips.
     *
     * @param discountChips A list of [DiscountChip] to display.
     */
    fun populateChips(
        discountChips: List<DiscountChip>,
        textAppearance: Int = ComposeDefaults.defaultTextAppearance,
        paddingTop: Float = resources.getDimension(DimenRes.verticalPadding),
        paddingLeft: Float = resources.getDimension(DimenRes.horizontalPadding),
        paddingRight: Float = resources.getDimension(DimenRes.horizontalPadding),
        paddingBottom: Float = resources.getDimension(DimenRes.verticalPadding),
    ) {
        /* clear existing children */
        binding.discountChipGroup.removeAllViews()

        /* iterate over each chip and correspondingly update theme data */
        discountChips.forEach { chip ->
            /* get label/tv for displaying chip title */
            val view = inflateChip(binding.discountChipGroup)
                ?.findViewById<TextView>(ResourceIds.discountChipText)
            /* safe let to make compile rules happy */
            view?.let {
                /* tint chip background by discount type */
                DrawableCompat.setTint(view.background.mutate(), resolveBackgroundColor(chip.discountType))
                /* set chip label */
                view.text = chip.label
                /* visibility based on whether chip has content */
                view.isVisible = view.text.isNotEmpty()
                /* apply text appearance */
                view.setTextAppearance(textAppearance)
                /* assign text color */
                view.setTextColor(resolveTextColor(chip.discountType))
                /* assign padding */
                view.setPadding(paddingLeft.toInt(), paddingTop.toInt(), paddingRight.toInt(), paddingBottom.toInt())
                /* assign type/kindId to discount chip */
                view.tag = chip.discountType.kindId
                /* append chip to container */
                binding.discountChipGroup.addView(view)
            }
        }
    }
}
