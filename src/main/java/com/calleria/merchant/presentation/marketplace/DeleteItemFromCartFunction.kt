/*
 * Exposes a cart-related fragment's remove-from-cart handler as a one-argument function value.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog2.CatalogItem as ProductItem
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment

/**
 * Each call hands the product item to onDeleteItemFromCart and returns its Boolean.
 */
internal class DeleteItemFromCartFunction(
    private val fragment: BaseCartRelatedFragment,
) : Function1<ProductItem, Boolean> by fragment::onDeleteItemFromCart
