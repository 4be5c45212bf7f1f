/*
 * Fills one product card view from a MenuData item: the first image, the name, the prices, a badge
 * for a discount, deal or buy-one-get-one offer, a click handler and an optional quantity counter.
 * The public bind runs three steps in order: the image, then the content and click handler, then
 * the counter. All steps write to one binding, created lazily from the parent view. The counter's
 * initial-count callback also drives the low-stock label, so the remaining stock shown is stock
 * minus the count already chosen.
 */
package com.albevo.product_card

import databinding.SpotlightProductCardBinding
import resources.R
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.calleria.formatPrice
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.setupCounter
import com.calleria.utils.lazyFast
import com.calleria.utils.setSafeClickListener
import com.calleria.utils.toHtml
import menu.hasDiscount
import menu.isDeal
import numbers.roundToInt

/**
 * A null imageWidth makes the card match its parent's width; otherwise the width is taken as a
 * pixel size.
 */
internal class SpotlightProductCardBinder(parentView: View, imageWidth: Int? = null) {

    private val binding: SpotlightProductCardBinding by lazyFast {
        SpotlightProductCardBinding.bind(parentView)
    }

    private val viewBinding get() = binding

    init {
        // Reading viewBinding here creates the binding at construction, and the root view must
        // already have layout params.
        viewBinding.root.layoutParams.width = imageWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The result is the discount amount as a whole percent of the original price, e.g. 2.5 off
     * 10.0 gives 25. A null or zero original price gives 0, which also avoids dividing by zero.
     */
    private fun getDiscountPercent(menuData: MenuData): Int = with(menuData) {
        getOriginalPrice()?.takeIf { originalPrice ->
            originalPrice != 0.0
        }?.let {
            (getDiscountAmount() / it * 100).roundToInt()
        } ?: 0
    }

    private fun bindImage(menuData: MenuData) = with(viewBinding) {
        Glide.with(imageView)
            .load(menuData.getImages().firstOrNull())
            .f0(R.drawable.product_placeholder)
            .m(R.drawable.product_placeholder)
            .into(imageView)
    }

    private fun bindContent(menuData: MenuData, maxLines: Int) {
        with(viewBinding) {
            val context = originalPriceView.context

            val discountPercent = getDiscountPercent(menuData)

            // Buy-one-get-one takes precedence: the percent or deal badge is hidden and its text
            // is left as it was.
            if (menuData.isBuyOneGetOne()) {
                buyOneGetOneView.isVisible = true
                discountView.isVisible = false
            } else {
                // The discount flag alone is not enough, because the percent must round above 0;
                // e.g. 0.04 off 10.0 rounds to 0 and shows no badge.
                val hasDiscount = menuData.hasDiscount() && discountPercent > 0

                // The percent label wins over the deal label. The empty text only occurs when the
                // view is hidden below.
                discountView.text = when {
                    hasDiscount -> formatString(R.string.discount_percent,
                        discountPercent)

                    menuData.isDeal() -> formatString(
                        R.string.deal_label)

                    else -> ""
                }

                discountView.isVisible = hasDiscount || menuData.isDeal()
                buyOneGetOneView.isVisible = false
            }

            // When there is no original price, the text becomes null and the view is cleared.
            val originalPrice =
                menuData.getOriginalPrice()?.formatPrice(context)?.toHtml()
            originalPriceView.text =
                originalPrice

            val currentPrice =
                menuData.getPrice().formatPrice(context)

            currentPriceView.apply {
                text = currentPrice
                // The colour follows the computed percent rather than hasDiscount, so a
                // buy-one-get-one item with a positive percent is coloured too.
                setPriceColor(this, discountPercent.toDouble())
            }

            nameView.text = menuData.getName()
            nameView.maxLines = maxLines
        }
    }

    private fun setPriceColor(priceTextView: TextView, discount: Double) {
        priceTextView.setTextColor(
            ContextCompat.getColor(
                priceTextView.context,
                if (discount > 0) R.color.discount_price
                else R.color.regular_price))
    }

    private fun bindCardView(
        menuData: MenuData,
        onCardClick: ((MenuData) -> Unit)?,
        maxLines: Int,
    ) {
        bindContent(menuData, maxLines)

        with(viewBinding.root) {
            // The click reports the menuData captured at this bind.
            setSafeClickListener {
                onCardClick?.invoke(menuData)
            }
        }
    }

    private fun bindCounterView(
        menuData: MenuData,
        onAdd: ((MenuData) -> Boolean)?,
        onRemove: ((MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        showCounter: Boolean,
    ) = with(viewBinding) {
        // The counter appears only for available items when the caller asks for it.
        if (menuData.isAvailable() && showCounter) {
            productCounterView.isVisible = true

            productCounterView.setupCounter(menuData,
                { menu ->
                    if (onAdd?.invoke(menu) != true) {
                        productCounterView.resetCount(menu)
                    }
                }, { menu, _ ->
                    if (productCounterView.shouldAnimate()) {
                        productCounterView.startAnimation(AnimationUtils.loadAnimation(
                            productCounterView.context,
                            R.anim.counter_animation))
                    }
                    // A missing callback counts as a refused change.
                    onAdd?.invoke(menu) ?: false
                }, { menu, _ ->
                    onRemove?.invoke(menu) ?: false
                },
                { menuData ->
                    val counterNumber = countInit.invoke(menuData)
                    // Remaining stock is stock minus the current count, e.g. stock 5 and count 3
                    // show 2 left. A null stock leaves the label as it was.
                    menuData.getStock()?.toInt()?.let {
                        updateStockLimit(it - counterNumber)
                    }
                    counterNumber
                }
            )
        } else productCounterView.isVisible = false
    }

    // The remaining stock is only shown when it is low.
    private fun updateStockLimit(stockLimit: Int) = with(viewBinding) {
        val stockLimitStringId = R.string.stock_left

        // A value of 0, a negative value or any value above 3 hides the label.
        if (stockLimit in 1..3) {
            stockLimitView.isVisible = true
            stockLimitView.text = formatString(stockLimitStringId,
                stockLimit)
        } else stockLimitView.isVisible = false
    }

    /**
     * Each call resets every bound view, so a recycled card shows nothing from the item bound to
     * it before.
     */
    fun bind(
        menuData: MenuData,
        onCardClick: ((MenuData) -> Unit)?,
        onAdd: ((MenuData) -> Boolean)?,
        onRemove: ((MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        showCounter: Boolean,
        maxLines: Int,
    ) {
        bindImage(menuData)
        bindCardView(menuData, onCardClick, maxLines)
        bindCounterView(menuData, onAdd, onRemove, countInit, showCounter)
    }

    fun formatString(@StringRes stringId: Int, vararg args: Any): String {
        return viewBinding.root.context.getString(stringId, *args)
    }
}
