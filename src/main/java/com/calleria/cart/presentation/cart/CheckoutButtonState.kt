/*
 * The checkout button is enabled, loading, or disabled with a reason and message; an Action reason
 * carries its own callback.
 */
package com.calleria.cart.presentation.cart

sealed interface CheckoutButtonState {
    data object Enabled : CheckoutButtonState
    data object Loading : CheckoutButtonState
    data class Disabled(val reason: CheckoutBlockReason, val message: String) : CheckoutButtonState
}

sealed interface CheckoutBlockReason {
    data object Address : CheckoutBlockReason
    data object Message : CheckoutBlockReason
    class Action(val onAction: () -> Unit) : CheckoutBlockReason
}
