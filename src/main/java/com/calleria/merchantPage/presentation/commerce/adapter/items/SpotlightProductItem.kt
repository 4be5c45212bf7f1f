package com.calleria.merchantPage.presentation.commerce.adapter.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.albevo.product_card.ProductCounterView
import com.bumptech.glide.Glide
import com.calleria.formatPriceDecimal
import com.calleria.merchantPage.presentation.global.items.MenuItemBase
import com.calleria.store.cart.MenuData
import com.calleria.utils.setOnSafeClickListener
import resources.R

/**
 * A product card of a spotlight carousel: image, name, price (the old price beside it while
 * discounted) and the add/remove counter, which shows only while the merchant takes the order now
 * or for pickup. Clicks and counter taps go to the callbacks the spotlight delegate sets.
 */
open class SpotlightProductItem(
    private val menuData: MenuData,
    private val isDeliverableNow: Boolean,
    private val isAvailableForPickup: Boolean,
) : MenuItemBase(menuData, R.layout.spotlight_product_card) {

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        super.bind(view, position, payloads)
        val context = view.context
        view.findViewById<TextView>(R.id.nameView).text = menuData.name
        view.findViewById<TextView>(R.id.currentPriceView).text = menuData.minPrice.formatPriceDecimal(context)
        view.findViewById<TextView>(R.id.originalPriceView).apply {
            val oldPrice = menuData.priceOld?.takeIf { it > menuData.minPrice }
            isVisible = oldPrice != null
            text = oldPrice?.formatPriceDecimal(context)
        }
        val image = view.findViewById<ImageView>(R.id.imageView)
        Glide.with(image).load(menuData.images.firstOrNull()).into(image)
        view.setOnSafeClickListener { onItemClick?.invoke(menuData) }
        view.findViewById<ProductCounterView>(R.id.productCounterView).apply {
            isVisible = isDeliverableNow || isAvailableForPickup
            setData(
                menuData,
                { onItemClick?.invoke(it) },
                { item, _ -> addAllowed?.invoke(item) ?: false },
                { item, _ -> minusAllowed?.invoke(item) ?: false },
                { initialCountProvider?.invoke(it) ?: 0 },
            )
        }
    }
}
