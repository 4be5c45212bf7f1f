/*
 * Fills a product card view from one MenuData item: image, discount badge, struck-through original
 * price, current price, name and an optional quantity counter. All methods share the one binding
 * made from parentView. bind loads the image, then sets the card text and click handling, then
 * sets up the counter. Counter callbacks pass changes to the caller's listeners first. unbind
 * resets the counter and clears the root click listener so the view can be bound to another item.
 */
package com.albevo.product_card

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.calleria.formatPrice
import com.calleria.showStockLimit
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.bindCounter
import com.calleria.utils.lazyInit
import com.calleria.utils.setSafeOnClickListener
import com.calleria.utils.strikeThrough
import databinding.ProductCardBinding
import extensions.hasDiscount
import kotlin.math.roundToInt
import resources.R

class ProductCardBinder(parentView: View) {
    private val binding by lazyInit { ProductCardBinding.bind(parentView) }

    // Share of the discount in the original price, in percent.
    private fun calculateDiscountPercent(data: MenuData): Int {
        // A missing or zero original price gives 0, which hides the badge and avoids dividing by
        // zero. For example, a discount of 25 on 200 gives 12.5, which roundToInt makes 13.
        val originalPrice = data.originalPrice ?: return 0
        if (originalPrice == 0.0) return 0
        return (data.discount / originalPrice * 100).roundToInt()
    }

    private fun loadImage(data: MenuData) {
        Glide.with(binding.imageView).load(data.images.firstOrNull())
            .f0(R.drawable.product_card_default)
            .into(binding.imageView)
    }

    /**
     * The color follows d alone: above zero gives black, zero or below gives grey.
     */
    private fun setPriceColor(view: TextView, d: Double) {
        view.setTextColor(
            ContextCompat.getColor(
                view.context, if (d > 0) R.color.c_black else R.color.c_grey
            )
        )
    }

    private fun setUpCardView(
        data: MenuData,
        onCardClick: ((MenuData) -> Unit)?
    ) {
        binding.apply {
            val percent = calculateDiscountPercent(data)
            discountView.text = discountView.context.getString(R.string.tv_discount, percent)
            // The text is set even when the badge is hidden. It shows only if hasDiscount holds
            // and the rounded percent is above zero, so a discount that rounds to 0% stays hidden.
            discountView.isVisible = data.hasDiscount() && percent > 0

            // A null original price, or a null from formatPrice, sets the text to null and clears
            // any earlier value.
            originalPriceView.text = data.originalPrice?.let {
                it.formatPrice(originalPriceView.context)?.strikeThrough()
            }

            currentPriceView.text = data.price.formatPrice(currentPriceView.context)
            // The color depends on the discount amount, not on the price.
            setPriceColor(currentPriceView, data.discount)

            nameView.text = data.name
            // With a null callback no listener is set here, so a listener left from an earlier
            // item stays unless unbind ran first.
            onCardClick?.let { click ->
                root.setSafeOnClickListener { click(data) }
            }
        }
    }

    private fun setUpCounterView(
        data: MenuData,
        onChangeCount: ((MenuData) -> Boolean)?,
        onBtnPressed: ((MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        z: Boolean
    ) {
        // The counter is shown only when the item is orderable and z is true. Otherwise it is
        // hidden.
        if (data.isOrderable && z) {
            binding.counterView.apply {
                isVisible = true
                bindCounter(
                    data,
                    {
                        // The counter handles the change itself unless the listener consumed it.
                        onChangeCount?.let { control ->
                            if (control(it)) return@bindCounter
                        }
                        binding.counterView.applyChange(it)
                    },
                    { menu, _ ->
                        if (binding.counterView.isLimitReached())
                            binding.counterView.startAnimation(
                                AnimationUtils.loadAnimation(
                                    binding.counterView.context,
                                    R.anim.anim_shake
                                )
                            )
                        onChangeCount?.invoke(menu) ?: false
                    },
                    { menu, _ -> onBtnPressed?.invoke(menu) ?: false },
                    {
                        // The current count s is subtracted from the stock limit for the stock
                        // label. For example, a limit of 10 with 3 in the cart passes 7. s is then
                        // returned as the counter's value.
                        val s = countInit(it)
                        it.stockLimit?.let { max ->
                            (max.toInt() - s).showStockLimit(
                                binding.stockLimitView,
                                R.string.stock_limit_single,
                                R.string.stock_limit_multiple
                            )
                        }
                        s
                    }
                )
            }
        } else {
            binding.counterView.isVisible = false
        }
    }

    fun bind(
        menuData: MenuData,
        onCardClick: ((MenuData) -> Unit)?,
        onChangeCount: ((MenuData) -> Boolean)?,
        onBtnPressed: ((MenuData) -> Boolean)?,
        countInit: (MenuData) -> Int,
        z: Boolean
    ) {
        loadImage(menuData)
        setUpCardView(menuData, onCardClick)
        setUpCounterView(menuData, onChangeCount, onBtnPressed, countInit, z)
    }

    fun unbind() {
        // The counter is reset and the root listener cleared, so a reused view keeps no counter
        // state or click callback from the previous item.
        binding.counterView.reset()
        binding.root.setOnClickListener(null)
    }
}
