package com.calleria.merchant.presentation.marketplace

import products.ProductItem

internal class DeleteItemFromCartFunction(
    private val fragment: MarketplaceFragmentV2
) : Function1<ProductItem, Boolean> {
    override fun invoke(block: ProductItem): Boolean {
        // The fragment's Boolean result is passed straight back to the caller.
        return fragment.onDeleteItemFromCart(block)
    }
}
