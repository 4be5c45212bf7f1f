package com.calleria.cart.presentation.cart

/**
 * Reported when the scheduled date and time of the cart can't be read while checking whether the
 * cart may go to checkout; the message names the cart's merchant.
 */
class CanGoToCheckoutException(message: String, cause: Throwable) : Exception(message, cause)
