package com.calleria.cart.presentation.cart

/**
 * One-off events of the cart page.
 */
sealed class CartEvent {
    /** The cart page closes. */
    data object Dismiss : CartEvent()
}
