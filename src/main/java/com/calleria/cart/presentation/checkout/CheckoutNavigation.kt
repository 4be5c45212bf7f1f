/*
 * Checkout navigation outcomes: do nothing, or open cart changes through the carried launcher.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.cart.presentation.cart.changes.CartChangesLauncher

sealed interface CheckoutNavigation {
    object NoOpNavigation : CheckoutNavigation
    class LaunchCartChanges(val launcher: CartChangesLauncher) : CheckoutNavigation
}
