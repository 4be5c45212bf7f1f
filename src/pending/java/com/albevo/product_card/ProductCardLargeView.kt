/*
 * Binds a product into a large card that can be given a fixed width. The card shows a discount,
 * zero-price or buy-one-get-one badge, old and current prices, a name whose line count is capped,
 * and a stock warning for low stock. Touching binding in init creates the binding at construction
 * and sets the root width right away. bind loads the image, then fills the details and the click
 * listener, then sets up the counter; the counter's cart-count callback also updates the stock
 * warning.
 */
package com.albevo.product_card

import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import cartutil.isSpecialPriced
import cartutil.isZeroPriced
import com.bumptech.glide.Glide
import com.calleria.NumberFormatUtil
import com.calleria.store.cart.MenuData
import com.calleria.utils.LazyUtils
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.strikethrough
import app.binding6.ProductFooterBinding
import mathutil.roundToInt
import res.AnimationResources
import res.CornerStyle
import res.ImageResources
import res.MadeDecisionContract

class ProductCardLargeView(
    parentView: View,
    width: Int? = null,
) {

    private val binding: ProductFooterBinding by LazyUtils.lazyNone { bindViews(parentView) }

    /**
     * A null width makes the card MATCH_PARENT; any other value is used as a fixed pixel width.
     */
    init {
        binding.root.layoutParams.width = width ?: LayoutParams.MATCH_PARENT
    }

    private fun bindViews(parentView: View): ProductFooterBinding =
        ProductFooterBinding.bind(parentView)

    /**
     * A null or 0.0 old price yields 0. Otherwise the discount amount is a share of the old price:
     * 3.0 off 12.0 gives 25.
     */
    private fun MenuData.calculateDiscountPercent(): Int {
        val oldPrice = priceOld ?: return 0
        if (oldPrice == 0.0) return 0
        return (discount / oldPrice * 100).roundToInt()
    }

    /**
     * Uses the placeholder while the image loads and also when loading fails or there is no image.
     */
    private fun MenuData.loadImage() {
        Glide.with(binding.image)
            .load(images.firstOrNull())
            .placeholder(ImageResources.placeholder)
            .error(ImageResources.placeholder)
            .into(binding.image)
    }

    fun formatText(resId: Int, vararg args: Any?): String =
        binding.root.context.getString(resId, *args)

    /**
     * A value above 0.0 picks the discounted color; anything else picks the regular color.
     */
    private fun setPriceColor(view: TextView, price: Double) {
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                if (price > 0.0) CornerStyle.discountedPrice else CornerStyle.regularPrice
            )
        )
    }

    private fun MenuData.bindDetails(
        footerImageMaxLines: Int,
    ) {
        val context = binding.oldPriceText.context

        val discountPercentage: Int = calculateDiscountPercent()

        // Buy-one-get-one takes priority and hides the discount badge entirely.
        if (hasBuyOneGetOne()) {
            binding.buyOneGetOneView.visibility = View.VISIBLE
            binding.discountView.visibility = View.GONE
        } else {
            val shouldDiscounted =
                isSpecialPriced() && discountPercentage > 0

            // A real discount percent comes before the zero-price label; when neither applies, the
            // text is emptied and the badge is hidden.
            binding.discountView.text = when {
                shouldDiscounted -> formatText(MadeDecisionContract.discountPercent, discountPercentage)
                isZeroPriced() -> formatText(MadeDecisionContract.zeroPriceLabel)
                else -> ""
            }
            binding.discountView.visibility =
                if (shouldDiscounted || isZeroPriced()) View.VISIBLE else View.GONE
            binding.buyOneGetOneView.visibility = View.GONE
        }

        binding.oldPriceText.text = priceOld?.let {
            NumberFormatUtil.formatPriceDecimal(it, context)?.strikethrough()
        }

        binding.currentPriceView.text = NumberFormatUtil.formatPriceDecimal(minPrice, context)
        // Here the color follows the rounded percent, so a discount that rounds to 0% shows the
        // regular color.
        setPriceColor(binding.currentPriceView, discountPercentage.toDouble())

        binding.badgeText.text = name
        binding.badgeText.setMaxLines(footerImageMaxLines)
    }

    private fun MenuData.bindWithClick(
        onProductClick: ((MenuData) -> Unit)?,
        footerImageMaxLines: Int,
    ) {
        bindDetails(footerImageMaxLines)
        // The listener is set on every bind; with a null callback, a tap does nothing.
        binding.root.setOnSafeClickListener { onProductClick?.invoke(this) }
    }

    private fun updateStockLimit(stock: Int) {
        // The warning shows only when 1 to 3 items remain: a stock of 5 with 3 in the cart shows
        // 2, while 0 or fewer hides it, as does 4 or more.
        if (stock in 1..3) {
            binding.stockLimitView.visibility = View.VISIBLE
            binding.stockLimitView.text = formatText(MadeDecisionContract.stockLimit, stock)
        } else {
            binding.stockLimitView.visibility = View.GONE
        }
    }

    private fun MenuData.bindCounter(
        onAddToCart: ((MenuData) -> Boolean)?,
        onAddToCartDirectly: ((MenuData) -> Boolean)?,
        getCartCountByItemId: (MenuData) -> Int,
        showCount: Boolean,
    ) {
        // When the item can't be added or counts are hidden, the counter is hidden and no
        // callbacks are attached.
        val shouldShow = isCanAdd() && showCount
        if (shouldShow) {
            binding.productCounterView.visibility = View.VISIBLE
            binding.productCounterView.bind(
                menuData = this,
                onAddFromFooter = {
                    if (onAddToCart == null || !onAddToCart(it)) {
                        // Resets the counter when there is no add callback or the add is refused.
                        binding.productCounterView.resetCount(it)
                    }
                },
                onAddCounterFromButton = { item, _ ->
                    if (binding.productCounterView.isAnimating()) {
                        binding.productCounterView.startAnimation(
                            AnimationUtils.loadAnimation(
                                binding.productCounterView.context,
                                AnimationResources.fadeIn
                            )
                        )
                    }
                    onAddToCart?.invoke(item) ?: false
                },
                onRemoveCounterFromButton = { item, _ ->
                    onAddToCartDirectly?.invoke(item) ?: false
                },
                getCartCountByItemId = { menuData ->
                    getCartCountByItemId(menuData)
                        .also { count ->
                            menuData.stockCount?.let { stock ->
                                updateStockLimit(stock - count)
                            }
                        }
                }
            )
        } else binding.productCounterView.visibility = View.GONE
    }

    /**
     * footerImageMaxLines caps the lines of the name text; the other arguments work the same way
     * as in the compact card.
     */
    fun bind(
        menuData: MenuData,
        onProductClick: ((MenuData) -> Unit)?,
        onAddProduct: ((MenuData) -> Boolean)?,
        onRemoveProduct: ((MenuData) -> Boolean)?,
        getCartCountByItemId: (MenuData) -> Int,
        showCount: Boolean,
        footerImageMaxLines: Int,
    ) {
        menuData.loadImage()

        menuData.bindWithClick(
            onProductClick = onProductClick,
            footerImageMaxLines = footerImageMaxLines,
        )

        menuData.bindCounter(
            onAddToCart = onAddProduct,
            onAddToCartDirectly = onRemoveProduct,
            getCartCountByItemId = getCartCountByItemId,
            showCount = showCount,
        )
    }
}
