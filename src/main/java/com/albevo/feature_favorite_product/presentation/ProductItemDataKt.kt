/*
 * Extension checks deciding whether one more unit may be added, based on stock and the per-order
 * limit.
 */
package com.albevo.feature_favorite_product.presentation

fun ProductItemData.hasStockFor(qty: Int): Boolean {
    // With stock 5, qty 4 gives true and qty 5 gives false.
    return stockCount == null || qty + 1 <= stockCount
}

fun ProductItemData.canIncrementQuantity(currentCartQuantity: Int): Boolean {
    val stock = stockCount ?: 0
    // The order limit applies only when it lies between 1 and the stock and hasInventory is 1. For
    // example, with limit 3 and stock 10, a cart quantity of 3 blocks adding.
    val isProductWithInventory =
        productOrderLimit >= 1 && productOrderLimit <= stock && hasInventory == 1

    return when {
        isProductWithInventory -> currentCartQuantity + 1 <= productOrderLimit

        else -> {
            // Otherwise stock alone decides: with stock 5, quantity 4 allows adding.
            stockCount == null || currentCartQuantity + 1 <= stock
        }
    }
}
