/*
 * Suspending callback that passes each checkout navigation event to the fragment's
 * renderNavigation.
 */
package com.calleria.cart.presentation.checkout

class NavigationRenderer(
    private val fragment: CheckoutFragment
) : suspend (CheckoutNavigation) -> Unit {
    override suspend fun invoke(value: CheckoutNavigation) {
        fragment.renderNavigation(value)
    }
}
