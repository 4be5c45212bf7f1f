package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CheckoutDetails
import app.cart.service.CartGateway

/**
 * Each call forwards straight to the gateway; no caching, mapping or error handling is added here.
 */
class CartFacade(private val repo: CartGateway) {
    suspend fun fetchCartItem(statusCode: Int): CheckoutDetails =
        repo.loadCart(statusCode)

    suspend fun isInCart(merchantId: Int): Boolean =
        repo.hasCart(merchantId)

    /**
     * Persists the details and returns whatever the gateway's save reports.
     */
    suspend fun saveCart(details: CheckoutDetails): Boolean =
        repo.saveCart(details)
}
