/*
 * Shows one product in a compact card: its first image, a discount-percent badge, the
 * struck-through old price, the current price, the name and a cart counter. The view binding is
 * created from the parent view on first use and reused after that. Each bind call loads the image,
 * then fills the text fields and click handling, then sets up or hides the counter. Calling unbind
 * removes the counter listeners and the root click listener, so the card holds no callbacks from
 * the previous product.
 */
package com.albevo.product_card

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cart.util.isPricedOrSpecial
import com.bumptech.glide.Glide
import com.calleria.NumberFormatUtil
import com.calleria.setStockLimitTextRange
import com.calleria.store.cart.MenuData
import com.calleria.utils.LazyUtils
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.strikethrough
import app.binding6.SubcategoryCardBinding
import kotlin.math.roundToInt
import res.AnimationResources
import res.ColorIds
import res.ImageResources
import res.MadeDecisionContract

class ProductCardCompactView(
    parentView: View,
) {

    /**
     * Built by bindViews the first time any member reads binding, so the view lookup runs at most
     * once per card.
     */
    private val binding: SubcategoryCardBinding by LazyUtils.lazyNone { bindViews(parentView) }

    private fun bindViews(parentView: View) = SubcategoryCardBinding.bind(parentView)

    /**
     * Treats discount as an amount taken off priceOld, not as a rate: discount 2.5 and priceOld
     * 10.0 give 25. A null or zero old price returns 0 and avoids dividing by zero.
     */
    private fun MenuData.calculateDiscountPercent(): Int {
        val oldPrice = priceOld ?: return 0
        if (oldPrice == 0.0) return 0
        return (discount / oldPrice * 100).roundToInt()
    }

    private fun MenuData.loadImage() {
        Glide.with(binding.image)
            .load(images.firstOrNull())
            .placeholder(ImageResources.placeholder)
            .into(binding.image)
    }

    /**
     * Picks the color by sign only: a price above 0 gets the discounted color, while zero or a
     * negative value gets the regular one.
     */
    private fun TextView.setPriceColor(price: Double) {
        setTextColor(
            ContextCompat.getColor(
                context,
                if (price > 0) ColorIds.discountedPrice else ColorIds.regularPrice
            )
        )
    }

    fun unbind() {
        binding.counterView.clearListeners()
        binding.root.setOnClickListener(null)
    }

    private fun MenuData.bindDetails(
        onProductClick: ((product: MenuData) -> Unit)?,
    ) {
        val context = binding.discountView.context
        val showPercent: Int = calculateDiscountPercent()

        // The badge text is set even when the badge ends up hidden, so the view never keeps the
        // previous item's percent.
        binding.discountView.text = context.getString(MadeDecisionContract.discountPercent, showPercent)
        binding.discountView.visibility =
            if (isPricedOrSpecial() && showPercent > 0) View.VISIBLE else View.GONE

        // A null old price clears the text; otherwise the formatted price, if any, is shown struck
        // through.
        binding.descriptionText.text = priceOld?.let {
            NumberFormatUtil.formatPriceDecimal(it, binding.descriptionText.context)?.strikethrough()
        }

        binding.currentPriceView.text =
            NumberFormatUtil.formatPriceDecimal(minPrice, binding.currentPriceView.context)
        // The color depends on the discount amount, not on the rounded percent, so a tiny discount
        // that rounds to 0% still gets the discounted color.
        binding.currentPriceView.setPriceColor(discount)

        binding.labelText.text = name

        // With a null callback no listener is set, and the root keeps whatever listener it already
        // had until unbind clears it.
        onProductClick?.let { onClick ->
            binding.root.setOnSafeClickListener { onClick(this) }
        }
    }

    private fun MenuData.bindCounter(
        onAddToCart: ((product: MenuData) -> Boolean)?,
        onAddToCartDirectly: ((product: MenuData) -> Boolean)?,
        showCount: Boolean,
        getCartCountByItemId: (product: MenuData) -> Int,
    ) {
        // Cleared first so the label stays empty unless countInit finds a stock count.
        binding.stockLimitView.text = ""
        // The counter appears only when the item can be added and counts are wanted; in every
        // other case it is hidden.
        if (canAdd && showCount) {
            binding.counterView.visibility = View.VISIBLE
            binding.counterView.setData(
                menuData = this,
                itemClickedListener = {
                    if (onAddToCart == null || !onAddToCart(it)) {
                        // Runs when there is no add callback or the callback returns false, so the
                        // counter goes back to its reset state.
                        binding.counterView.resetCount(it)
                    }
                },
                addClickedListener = { item, _ ->
                    if (binding.counterView.isAnimEnabled()) {
                        // Fades the counter in when its animation is enabled; the listener's
                        // result is the add callback's answer, or false if there is none.
                        binding.counterView.startAnimation(
                            AnimationUtils.loadAnimation(
                                binding.counterView.context,
                                AnimationResources.fadeIn
                            )
                        )
                    }
                    onAddToCart?.invoke(item) ?: false
                },
                minusBtnClickListener = { item, _ ->
                    onAddToCartDirectly?.invoke(item) ?: false
                },
                countInit = { item ->
                    val count = getCartCountByItemId(item).also { count ->
                            item.stockCount?.let {
                                // Shows the stock left after the cart count: a stockCount of 5
                                // with 3 in the cart passes 2. countInit then returns the cart
                                // count itself.
                                setStockLimitTextRange(
                                    it - count,
                                    binding.stockLimitView,
                                    MadeDecisionContract.stockLimitSingular,
                                    MadeDecisionContract.stockLimitPlural
                                )
                            }
                    }

                    count
                },
            )
        } else binding.counterView.visibility = View.GONE
    }

    /**
     * Binds a product in a fixed order: image, then details and the click listener, then the
     * counter with its cart callbacks.
     */
    fun bind(
        menuData: MenuData,
        onProductClick: ((product: MenuData) -> Unit)?,
        onAddProduct: ((product: MenuData) -> Boolean)?,
        onRemoveProduct: ((product: MenuData) -> Boolean)?,
        getCartCountByItemId: (product: MenuData) -> Int,
        showCount: Boolean,
    ) {
        menuData.loadImage()
        menuData.bindDetails(onProductClick = onProductClick)
        menuData.bindCounter(
            onAddToCart = onAddProduct,
            onAddToCartDirectly = onRemoveProduct,
            showCount = showCount,
            getCartCountByItemId = getCartCountByItemId,
        )
    }
}
