/*
 * Binds product data into a card layout. The layout is bound lazily on the given view and sized
 * once at construction. A card has two modes. bind fills the image, price and discount labels,
 * name and quantity counter. bindSeeAll hides all that content and shows the see-all views with a
 * single click action. Each mode sets the visibility of the views it uses, so one instance can
 * switch between modes. Counter callbacks go through companion helpers that turn a missing handler
 * into false, and counter counts feed the low-stock label.
 */
package com.albevo.product_card

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding6.ProductCardBinding
import app.cart.util.isSpecialPriced
import app.cart.util.isZeroPriced
import com.bumptech.glide.Glide
import com.calleria.formatPriceDecimal
import com.calleria.store.cart.MenuData
import com.calleria.utils.resolveColor
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.strikethrough
import kotlin.Lazy
import kotlin.math.roundToInt

class ProductCard(
    parentView: View,
    width: Int? = null,
    height: Int? = null,
    useDoOnLayout: Boolean = false,
) {
    companion object {
        /**
         * When the counter's animation is enabled, this plays the fast counter animation first.
         * Either way it returns onAdd's result, or false when there is no handler.
         */
        private fun onAddRequest(
            binding: ProductCardBinding,
            onAdd: ((data: MenuData) -> Boolean)?,
            data: MenuData,
            stockCount: Int,
        ) = if (binding.counter.isAnimEnabled()) {
            val animation = AnimationUtils.loadAnimation(binding.counter.context, R.anim.anim_counter_fast)
            binding.counter.startAnimation(animation)
            onAdd?.invoke(data) ?: false
        } else onAdd?.invoke(data) ?: false

        /**
         * Returns onRemove's result, or false when no handler is given.
         */
        private fun onRemove(onRemove: ((data: MenuData) -> Boolean)?, data: MenuData, stockCount: Int) =
            onRemove?.invoke(data) ?: false

        /**
         * Forwards to the click handler; the clicked view is not used.
         */
        private fun onItemClick(onItemClick: () -> Unit, view: View) {
            onItemClick()
        }

        /**
         * Does nothing when the listener is null.
         */
        private fun onClick(onClick: ((data: MenuData) -> Unit)?, data: MenuData, view: View) {
            onClick?.invoke(data)
        }

    }

    /**
     * Unlike the top-level calculateDiscountPercent, this yields 0 instead of null. A null or 0.0
     * old price gives 0, and a discount of 15 on a priceOld of 60 gives 25.
     */
    private fun calculateDiscountPercent(data: MenuData) = (data.priceOld ?: 0.0)
        .takeIf { it != 0.0 }
        ?.let { cost -> (data.discount / cost) * 100 }
        ?.roundToInt() ?: 0

    /**
     * The binding is created on first access; init reads it, so binding happens during
     * construction.
     */
    private val binding: Lazy<ProductCardBinding> = lazyNone {
        ProductCardBinding.bind(parentView)
    }

    init {
        // Edits the root's existing layout params in place. A null width falls back to
        // MATCH_PARENT and a null height to WRAP_CONTENT.
        binding.value.root.layoutParams.apply {
            this.width = width ?: ViewGroup.LayoutParams.MATCH_PARENT
            this.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.value.counter.useDoOnLayout = useDoOnLayout
    }

    /**
     * firstOrNull passes null for an empty image list; the placeholder covers both loading and
     * failure.
     */
    private fun loadImage(data: MenuData) {
        Glide.with(binding.value.thumbnail)
            .load(data.images.firstOrNull())
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.value.thumbnail)
    }

    private fun setImageVisible(isVisible: Boolean) {
        binding.value.productImage.isVisible = isVisible
    }

    /**
     * Toggles every content view together, counter included; bind and bindSeeAll call it with
     * opposite values.
     */
    private fun setContentVisible(isVisible: Boolean) {
        binding.value.thumbnail.isVisible = isVisible
        binding.value.productImage.isVisible = isVisible
        binding.value.brandText.isVisible = isVisible
        binding.value.priceText.isVisible = isVisible
        binding.value.oldPriceText.isVisible = isVisible
        binding.value.nameText.isVisible = isVisible
        binding.value.subtitleText.isVisible = isVisible
        binding.value.badgeText.isVisible = isVisible
        binding.value.counter.isVisible = isVisible
    }

    /**
     * Buy-one-get-one items show priceText and hide brandText. Other items hide priceText and use
     * brandText as a label. It shows a discount label when the item is special-priced with a
     * positive percent, else a free label for zero-priced items, else nothing.
     */
    private fun bindData(data: MenuData, badgeMaxLines: Int, badgeMinLines: Int) {
        val context = binding.value.subtitleText.context
        val discountPercent = calculateDiscountPercent(data)
        binding.value.run {
            if (data.hasBuyOneGetOne) {
                priceText.isVisible = true
                brandText.isVisible = false
            } else {
                // A special price whose percent rounds to 0 gets no discount label.
                val hasDiscount = data.isSpecialPriced() && discountPercent > 0
                val discountLabel = if (hasDiscount)
                    formatString(R.string.discount_style_2, discountPercent)
                else if (data.isZeroPriced()) formatString(R.string.free_product_message_label)
                else ""
                brandText.text = discountLabel
                brandText.isVisible = hasDiscount || data.isZeroPriced()
                priceText.isVisible = false
            }
            // subtitleText gets the struck-through old price, or null text when there is none.
            // nameText shows minPrice, in red whenever the discount percent is positive.
            subtitleText.text = data.priceOld?.formatPriceDecimal(context)?.strikethrough()
            nameText.text = data.minPrice.formatPriceDecimal(context)
            setPriceColor(nameText, discountPercent.toDouble())
            badgeText.text = data.name
            badgeText.maxLines = badgeMaxLines
            badgeText.minLines = badgeMinLines
        }
    }

    /**
     * Only the sign of the value matters: positive gives red, while zero or below gives the base
     * color.
     */
    private fun setPriceColor(view: TextView, price: Double) {
        val priceTextColor = if (price > 0)
            ContextCompat.getColor(view.context, R.color.text_red) else
            ContextCompat.getColor(view.context, R.color.base_color)

        view.setTextColor(priceTextColor)
    }

    /**
     * discountText and removeIcon serve as the see-all views.
     */
    private fun setSeeAllVisible(isVisible: Boolean) {
        binding.value.discountText.isVisible = isVisible
        binding.value.removeIcon.isVisible = isVisible
    }

    internal fun bindItem(data: MenuData, onClick: ((data: MenuData) -> Unit)?, badgeMaxLines: Int, badgeMinLines: Int) {
        with(binding.value) {
            bindData(data, badgeMaxLines, badgeMinLines)

            // Resolves to the companion onClick, which ignores a null listener.
            root.setOnSafeClickListener {
                onClick(onClick, data, it)
            }
        }

    }


    private fun bindCounter(
        data: MenuData,
        onAdd: ((data: MenuData) -> Boolean)?,
        onRemove: ((data: MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        showCounter: Boolean,
    ) {
        // The counter shows only when the item can be added and the caller asks for it; otherwise
        // it is GONE.
        if (data.canAdd && showCounter) {
            binding.value.counter.visibility = View.VISIBLE
            // On item click, a missing onAdd, or one that returns false, resets the counter for
            // that item. countInit is wrapped so each count also refreshes the stock label with
            // the stock left after it. For example, a stockCount of 5 and a count of 3 leave 2. A
            // null stockCount skips the label.
            binding.value.counter.setData(
                menuData = data,
                itemClickedListener = {
                    if (onAdd == null || !onAdd(it))
                        binding.value.counter.resetCount(it)
                },
                addBtnListener = { v, maxLimit -> onAddRequest(binding.value, onAdd, v, maxLimit) },
                minusBtnListener = { v, minLimit -> onRemove(onRemove, v, minLimit) },
                countInit = {
                    countInit(it).also { count ->
                        it.stockCount?.let { stockCount ->
                            updateStockLimit(stockCount - count)
                        }
                    }
                }
            )
        } else {
            binding.value.counter.visibility = View.GONE
        }
    }

    /**
     * Shows the remaining-stock label only when 1 to 3 items are left; 0, negatives and 4 or more
     * hide it.
     */
    private fun updateStockLimit(stockCount: Int) {
        val stockLimitLabel = R.string.item_stock_count
        if (stockCount in 1..3) {
            binding.value.run {
                oldPriceText.visibility = View.VISIBLE
                oldPriceText.text = formatString(stockLimitLabel, stockCount)
            }
        } else {
            binding.value.oldPriceText.visibility = View.GONE
        }
    }

    /**
     * Recolors only the badge, subtitle and name texts, plus the counter, to the skeleton color;
     * the price and brand labels keep their colors.
     */
    fun applyNeutralColors(): Unit = binding.value.run {
        val context = root.context
        val color = context.resolveColor(R.color.cSkeleton)
        badgeText.setTextColor(color)
        subtitleText.setTextColor(color)
        nameText.setTextColor(color)
        counter.applyColors()
    }

    /**
     * Set visibility and content for a product card.
     */
    fun bind(
        menuData: MenuData,
        onClick: ((data: MenuData) -> Unit)? = null,
        onAdd: ((data: MenuData) -> Boolean)? = null,
        onRemove: ((data: MenuData) -> Boolean)? = null,
        countInit: (MenuData) -> Int,
        showCounter: Boolean,
        badgeMaxLines: Int,
        badgeMinLines: Int = 2,
        isImageVisible: Boolean = true,
    ) {
        // The order matters: see-all is hidden and content is shown before binding. The image
        // visibility comes last because setContentVisible turns productImage on.
        setSeeAllVisible(false)
        setContentVisible(true)
        // Clears any stock label from an earlier bind; bindCounter's countInit may show it again.
        binding.value.oldPriceText.visibility = View.GONE
        loadImage(menuData)
        bindItem(menuData, onClick, badgeMaxLines, badgeMinLines)
        // Runs after setContentVisible, so it can still hide the counter.
        bindCounter(menuData, onAdd, onRemove, countInit, showCounter)
        setImageVisible(isImageVisible)
    }

    /**
     * Shows the see-all views, hides all content including the counter, and makes the whole card
     * call onItemClick.
     */
    fun bindSeeAll(onItemClick: () -> Unit) {
        setSeeAllVisible(true)
        setContentVisible(false)
        binding.value.root.setOnSafeClickListener { onItemClick(onItemClick, it) }
    }

    /**
     * Formats a string resource using the card root's context.
     */
    @Suppress("SameParameterValue")
    fun formatString(@StringRes id: Int, vararg format: Any): String =
        binding.value.root.context.getString(id, *format)
}
