package com.albevo.product_card

import res.AnimIds
import res.ColorIds
import res.FieldChangeListener
import res.ObjectFieldValidator
import databinding.ProductCardBinding

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.calleria.formatPrice
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.bind
import com.calleria.utils.ColorUtils
import com.calleria.utils.lazyInit
import com.calleria.utils.setSafeClickListener
import com.calleria.utils.toSpanned

import helpers.MenuDataHelper

import math.MathUtils

/**
 * ProductCardBinderV2 - binds a product card: image, name, prices,
 * discount or buy-one-get-one badge, stock limit and counter.
 */
class ProductCardBinderV2(
    parentView: View,
    width: Int? = null,
    height: Int? = null,
    useDoOnLayout: Boolean = false,
) {
    /**
     * The init block reads binding at once, so the bind runs during construction and parentView
     * must already be an inflated product card.
     */
    private val binding: ProductCardBinding by lazyInit { ProductCardBinding.bind(parentView) }

    init {
        // layoutParams must be non-null here, so parentView needs layout params from its parent
        // before this constructor runs.
        val lp = binding.root.layoutParams
        // A null width fills the parent and a null height wraps the content.
        lp.width = width ?: ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT

        binding.productCounterView.setUseDoOnLayout(useDoOnLayout)
    }

    private fun calculateDiscountPercentage(menu: MenuData): Int {
        val orgPrice = menu.originalPrice

        // A missing or zero original price gives 0 rather than dividing by zero.
        if (orgPrice == null || orgPrice == 0.0) return 0

        // Example: discount 5.0 on original 20.0 gives 0.25 * 100 = 25.
        return MathUtils.roundToInt((menu.discountAmount / orgPrice) * 100)
    }

    /**
     * Bind and load product image.
     */
    private fun loadImage(menu: MenuData) {
        // Placeholder and error share one drawable, so a card with no images looks the same as one
        // still loading.
        Glide.with(binding.productImageView)
            .load(menu.images.firstOrNull())
            .placeholder(FieldChangeListener.productPlaceholder)
            .error(FieldChangeListener.productPlaceholder)
            .into(binding.productImageView)
    }

    /**
     * Bind item data (name, prices) and configure discount section.
     *
     * @param item The menu data item to bind
     * @param maxLines Maximum number of lines for the product name
     * @param minLines Minimum number of lines for the product name
     */
    private fun bindItem(
        item: MenuData,
        maxLines: Int,
        minLines: Int,
    ) {
        val context = binding.originalPriceView.context
        // Computed once and used for both the badge text and the price colour.
        val discountPercentage = calculateDiscountPercentage(item)

        // Configure discount section based on product state
        if (item.isBuyOneGetOne) {
            // BOGO promo: show the "Buy 1 Get 1" badge instead of the discount badge
            binding.buyOneGetOneView.visibility = VISIBLE
            // The buy-one-get-one badge replaces the discount badge even when the item is also
            // discounted.
            binding.discountView.visibility = GONE
        } else {
            // Both checks must pass, so a discount that rounds to 0% shows no percent badge.
            val showDiscount = MenuDataHelper.isDiscounted(item) && discountPercentage > 0

            // The percent text takes priority over the promo label, and the text is cleared when
            // neither applies.
            binding.discountView.text = when {
                showDiscount -> getString2(
                    ObjectFieldValidator.discountPercentFormat,
                    discountPercentage
                )
                MenuDataHelper.hasPromo(item) -> getString2(ObjectFieldValidator.promoLabel)
                else -> ""
            }
            binding.discountView.visibility =
                if (showDiscount || MenuDataHelper.hasPromo(item)) VISIBLE else GONE
            // Each branch sets both badges, so binding a different item to the same view leaves no
            // badge from the earlier item.
            binding.buyOneGetOneView.visibility = GONE
        }

        // Original price
        binding.originalPriceView.text =
            item.originalPrice?.let { formatPrice(it, context) }?.toSpanned()

        // Current price
        binding.currentPriceView.text = formatPrice(item.currentPrice, context)

        // The colour follows the rounded percentage, so a discount that rounds to 0 keeps the
        // regular colour.
        setPriceColor(
            view = binding.currentPriceView,
            discountPercentage = discountPercentage.toDouble()
        )

        binding.productNameView.text = item.name
        binding.productNameView.maxLines = maxLines
        binding.productNameView.minLines = minLines
    }

    private fun setPriceColor(view: TextView, discountPercentage: Double) {
        val color = if (discountPercentage > 0) {
            ColorIds.discountedPrice
        } else {
            ColorIds.regularPrice
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    /**
     * Bind info section with data and setup card click listener.
     *
     * @param item The menu data item
     * @param onCardClick Callback when card is clicked
     * @param maxLines Maximum number of lines for the product name
     * @param minLines Minimum number of lines for the product name
     */
    private fun setUpCardView(
        item: MenuData,
        onCardClick: ((MenuData) -> Unit)?,
        maxLines: Int,
        minLines: Int,
    ) {
        bindItem(item = item, maxLines = maxLines, minLines = minLines)

        // Setup card click listener
        setSafeClickListener(binding.root) {
            // The click reports the item captured in this bind call.
            onCardClick?.invoke(item)
        }
    }

    /**
     * Bind counter section and setup all callbacks.
     *
     * The counter is shown only when [MenuData.canIncreaseQuantity] is true and [showCounter] is set.
     *
     * @param item The menu data item
     * @param onCountChange Callback when the count changes or is reset. On reset, returning true skips the default counter reset.
     * @param shouldAllowChange Callback deciding whether a count change is allowed
     * @param countInit Function to get the current count for this item
     * @param showCounter Whether the counter may be shown at all
     */
    private fun setUpCounterView(
        item: MenuData,
        onCountChange: ((MenuData) -> Boolean)?,
        shouldAllowChange: ((MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        showCounter: Boolean
    ) {
        if (item.canIncreaseQuantity && showCounter) {
            binding.productCounterView.visibility = VISIBLE

            // countInitAction also refreshes the stock badge. Stock 5 with 3 in the cart passes 2.
            // isAdding is not forwarded, and with no shouldAllowChange callback the answer is
            // false.
            binding.productCounterView.bind(
                initialItem = item,
                onCountResetAction = { _item ->
                    if (onCountChange != null) {
                        val bool = onCountChange.invoke(_item)
                        // A true result means the caller handled the reset, so the default reset
                        // is skipped.
                        if (bool.not()) binding.productCounterView.resetCount(_item)
                    } else {
                        binding.productCounterView.resetCount(_item)
                    }
                },
                onCountChangeAction = { _item, count ->
                    if (binding.productCounterView.isAnimationEnabled()) {
                        // The animation plays before the caller is told. Without onCountChange the
                        // action returns false.
                        binding.productCounterView.startAnimation(
                            AnimationUtils.loadAnimation(
                                binding.productCounterView.context,
                                AnimIds.counterChange
                            )
                        )
                    }
                    onCountChange?.invoke(_item) ?: false
                },
                countInitAction = { _item ->

                    val count = countInit(_item)

                    _item.stock
                        ?.let { bindStockLimit(it.toInt() - count) }

                    count
                },
                shouldAllowChange = { _item, isAdding ->
                    shouldAllowChange?.invoke(_item) ?: false
                }
            )
        } else {
            binding.productCounterView.visibility = GONE
        }
    }

    private fun bindStockLimit(stockLimitCount: Int){
        // Only 1 to 3 remaining items show the badge. Zero, a negative count (more in the cart
        // than in stock) and 4 or more all hide it.
        if (stockLimitCount in 1..3) {

            binding.stockLimitView.visibility = VISIBLE

            binding.stockLimitView.text =  getString2(
                ObjectFieldValidator.stockLimitFormat,
                stockLimitCount
            )

        } else {

            binding.stockLimitView.visibility = GONE

        }
    }

    /**
     * Main bind method that orchestrates all bindings.
     *
     * @param menuData The item to show; the function parameters are callbacks.
     */
    fun bind(
        menuData: MenuData,
        onCardClick: ((MenuData) -> Unit)? = null,
        onCountChange: ((MenuData) -> Boolean)? = null,
        shouldAllowChange: ((MenuData) -> Boolean)? = null,
        countInit: (MenuData) -> Int,
        showCounter: Boolean,
        maxLines: Int,
        minLines: Int = 2
    ) {
        loadImage(menuData)
        setUpCardView(
            item = menuData,
            onCardClick = onCardClick,
            maxLines = maxLines,
            minLines = minLines
        )
        setUpCounterView(
            item = menuData,
            onCountChange = onCountChange,
            shouldAllowChange = shouldAllowChange,
            countInit = countInit,
            showCounter = showCounter
        )
    }

    /**
     * Apply theme colors dynamically.
     */
    fun applyTheme() {
        val context = binding.root.context
        // This colour also replaces the discount or regular price colour that bind sets, so the
        // order of bind and applyTheme decides the price colour.
        val primaryColor = ColorUtils.resolveColor(context, ColorIds.themeText)

        binding.productNameView.setTextColor(primaryColor)
        binding.originalPriceView.setTextColor(primaryColor)
        binding.currentPriceView.setTextColor(primaryColor)

        binding.productCounterView.applyTheme()
    }

    fun getString2(
        resId: Int,
        vararg formatArgs: Any
    ):String{
        // The spread passes each argument on its own instead of passing one array. With no
        // arguments the plain string is returned.
        return binding.root.context.getString(resId, *formatArgs)
    }
}
