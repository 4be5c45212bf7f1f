/*
 * Turns a tap on a product feed item into a function that passes the catalog item to the view
 * model's onProductItemClick.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog2.CatalogItem as ProductItem

internal class ProductFeedItemClickFunction(
    private val viewModel: MarketplaceViewModelV2
) : Function1<ProductItem, Unit> {
    override fun invoke(product: ProductItem) {
        handleProductFeedItemClick(product)
    }

    fun handleProductFeedItemClick(product: ProductItem) {
        viewModel.onProductItemClick(product)
    }
}
