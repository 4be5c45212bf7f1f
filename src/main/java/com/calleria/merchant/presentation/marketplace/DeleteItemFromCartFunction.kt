package com.calleria.merchant.presentation.marketplace

import app.catalog2.CatalogItem as ProductItem

/**
 * Returns the fragment's Boolean result for removing the product from the cart.
 */
internal class DeleteItemFromCartFunction(
    private val fragment: MarketplaceFragment,
) : Function1<ProductItem, Boolean> by fragment::onDeleteItemFromCart
