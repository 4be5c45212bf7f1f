/*
 * Suspending contract for loading and saving a CheckoutDetails and checking that a cart id exists.
 */
package app.cart.service

import app.cart.CheckoutDetails

interface CartGateway {
    suspend fun loadCart(cartId: Int): CheckoutDetails
    suspend fun saveCart(checkout: CheckoutDetails): Boolean
    suspend fun hasCart(cartId: Int): Boolean
}
