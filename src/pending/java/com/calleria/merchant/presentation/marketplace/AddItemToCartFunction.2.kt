package com.calleria.merchant.presentation.marketplace

import products.ProductItem

internal class AddItemToCartFunction(
    private val fragment: MarketplaceFragmentV2
) : Function1<ProductItem, Boolean> {
    override fun invoke(block: ProductItem): Boolean {
        // The fragment's Boolean result is returned to the caller.
        return fragment.onAddItemToCart(block)
    }
}
