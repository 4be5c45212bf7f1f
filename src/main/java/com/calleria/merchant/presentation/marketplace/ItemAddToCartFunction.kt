/*
 * Exposes the fragment's add-to-cart handler as a function and returns its Boolean result for the
 * catalog item unchanged.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog2.CatalogItem as ProductItem

internal class ItemAddToCartFunction constructor(
    private val fragment: MarketplaceFragmentV2
) : Function1<ProductItem, Boolean> {
    override fun invoke(block: ProductItem): Boolean {
        return fragment.onAddItemToCart(block)
    }
}
