/*
 * Renders a product feed section as at most two product cards inside a list of ProductItem,
 * handling only ItemsOnlySection items. Both card views are looked up when the view holder is
 * created. Each bind picks a visibility layout from the product count and binds a fresh
 * ProductCard wrapper around each card view. The stock and count limits, the counter flag,
 * countInit and the click handlers go unchanged to every card bind.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.view.View
import androidx.core.view.isVisible
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ProductItem
import com.calleria.store.cart.MenuData
import com.albevo.product_card.ProductCard
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.catalog2.MerchantProduct
import resources.LayoutIds
import resources.ViewIds

fun productFeedBlockDelegate(
    stockLimit: Int,
    countLimit: Int,
    showCounter: Boolean,
    onProductClick: (MerchantProduct) -> Unit,
    onAddProductClick: (MerchantProduct) -> Boolean,
    onDeleteProductClick: (MerchantProduct) -> Boolean,
    countInit: (productId: MenuData) -> Int,
): AdapterDelegate<List<ProductItem>> = adapterDelegate<ItemsOnlySection, ProductItem>(LayoutIds.productFeedBlock) {
    val adapterDelegate = this
    // These views are reused across binds, so every branch below must set the visibility of both
    // cards for recycled holders to show the right state.
    val firstProductCard = adapterDelegate.itemView.findViewById<View>(ViewIds.firstProductCard)
    val secondProductCard = adapterDelegate.itemView.findViewById<View>(ViewIds.secondProductCard)

    adapterDelegate.bind {
        val productFeedSection = adapterDelegate.item
        val products = productFeedSection.body.items
        // The product count picks the layout. Zero hides both cards; one shows a single card. For
        // two or more, only items 0 and 1 are shown: five items display items 0 and 1 and drop
        // items 2 to 4.
        when (products.size) {
            0 -> {
                firstProductCard.isVisible = false
                secondProductCard.isVisible = false
            }
            1 -> {
                ProductCard(firstProductCard).bind(products[0].product, {
                    onProductClick(products[0])
                }, {
                    // The add and delete lambdas return the Boolean from the caller's handler to
                    // the card.
                    onAddProductClick(products[0])
                }, {
                    onDeleteProductClick(products[0])
                }, countInit, showCounter, stockLimit, countLimit)
                // The second card is bound to products[0] as well, so it holds the same content as
                // the first while it stays invisible.
                ProductCard(secondProductCard).bind(products[0].product, {
                    onProductClick(products[0])
                }, {
                    onAddProductClick(products[0])
                }, {
                    onDeleteProductClick(products[0])
                }, countInit, showCounter, stockLimit, countLimit)
                firstProductCard.isVisible = true

                // INVISIBLE rather than GONE, so the second card still takes its space.
                secondProductCard.visibility = View.INVISIBLE
            }
            else -> {
                ProductCard(firstProductCard).bind(products[0].product, {
                    onProductClick(products[0])
                }, {
                    onAddProductClick(products[0])
                }, {
                    onDeleteProductClick(products[0])
                }, countInit, showCounter, stockLimit, countLimit)
                ProductCard(secondProductCard).bind(products[1].product, {
                    onProductClick(products[1])
                }, {
                    onAddProductClick(products[1])
                }, {
                    onDeleteProductClick(products[1])
                }, countInit, showCounter, stockLimit, countLimit)

                // Both cards are made visible here because a recycled holder may have been hidden
                // by the zero or one product case.
                firstProductCard.isVisible = true
                secondProductCard.isVisible = true
            }
        }
    }
}
