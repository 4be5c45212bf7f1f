/*
 * Exposes a cart-related fragment's add-to-cart handler as a plain one-argument function value.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog2.CatalogItem as ProductItem
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment

/**
 * Each call hands the product item to onAddItemToCart and returns its Boolean.
 */
internal class AddItemToCartFunction(
    private val fragment: BaseCartRelatedFragment,
) : Function1<ProductItem, Boolean> by fragment::onAddItemToCart
