package com.calleria.merchant.presentation.marketplace

import products.ProductItem

internal class ProductFeedItemClickFunction(
    private val viewModel: MarketplaceViewModelV2
) : Function1<ProductItem, Unit> {
    override fun invoke(product: ProductItem) {
        handleProductFeedItemClick(product)
    }

    fun handleProductFeedItemClick(product: ProductItem) {
        // This takes the products ProductItem, which is a different type from the catalog one.
        viewModel.onProductFeedItemClick(product)
    }
}
