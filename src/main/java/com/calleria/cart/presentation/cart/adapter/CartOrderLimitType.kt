package com.calleria.cart.presentation.cart.adapter

/**
 * Used to disallow or pass the next item to the consuming layer
 */
public enum class CartOrderLimitType {
    /**
     * Stock and product limits block the click; only NONE passes it on.
     */
    STOCK_LIMIT,
    PRODUCT_LIMIT,
    NONE,
}
