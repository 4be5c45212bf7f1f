package com.calleria.merchant.presentation.marketplace

import app.catalog2.CatalogItem as ProductItem

/**
 * Returns the fragment's Boolean result for adding the product to the cart.
 */
internal class AddItemToCartFunction(
    private val fragment: MarketplaceFragment,
) : Function1<ProductItem, Boolean> by fragment::onAddItemToCart
