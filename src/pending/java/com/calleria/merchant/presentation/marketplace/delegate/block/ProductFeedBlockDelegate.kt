package com.calleria.merchant.presentation.marketplace.delegate.block

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import app.catalog.model.ItemsOnlySection
import catalog.ProductItem
import com.calleria.store.cart.MenuData
import com.albevo.product_card.ProductCard
import delegates.BaseAdapterDelegate
import dsl.AdapterDelegate
import app.catalog2.MerchantProduct
import resources.LayoutIds
import resources.ViewIds

/**
 * Shows at most two products from an ItemsOnlySection side by side. Products after index 1 are
 * never displayed.
 */
fun productFeedBlockDelegate(
    stockLimit: Int,
    countLimit: Int,
    showCounter: Boolean,
    onProductClick: (MerchantProduct) -> Unit,
    onAddProductClick: (MerchantProduct) -> Boolean,
    onDeleteProductClick: (MerchantProduct) -> Boolean,
    countInit: (productId: MenuData) -> Int,
): BaseAdapterDelegate<List<ProductItem>> = AdapterDelegate<List<ProductItem>>(LayoutIds.productFeedBlock, { item, _, _ ->
    item is ItemsOnlySection
}, { adapterDelegate ->
    val firstProductCard = adapterDelegate.itemView.findViewById<View>(ViewIds.firstProductCard)
    // Both card views are looked up once per view holder, not on every bind.
    val secondProductCard = adapterDelegate.itemView.findViewById<View>(ViewIds.secondProductCard)

    adapterDelegate.bind {
        val productFeedSection = adapterDelegate.item<ItemsOnlySection>()
        val products = productFeedSection.items.list
        // Every branch sets the visibility of both cards, because a recycled holder keeps whatever
        // visibility its previous item left.
        when (products.size) {
            0 -> {
                firstProductCard.isVisible = false
                secondProductCard.isVisible = false
            }
            1 -> {
                // The add and delete callbacks return the Boolean from onAddProductClick and
                // onDeleteProductClick to ProductCard.
                ProductCard(firstProductCard).bind(products[0].product, {
                    onProductClick(products[0])
                }, {
                    onAddProductClick(products[0])
                }, {
                    onDeleteProductClick(products[0])
                }, countInit, showCounter, stockLimit, countLimit)
                // With a single product, the second card is still bound to products[0]. It is then
                // made invisible, so it keeps its measured size and the first card's width matches
                // the two-product layout.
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
                // Size 2 or more: each card gets its own product, and clicks report that card's
                // product.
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

                firstProductCard.isVisible = true
                secondProductCard.isVisible = true
            }
        }
    }
}, { parent, layoutRes ->
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
})
