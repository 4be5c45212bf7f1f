package com.calleria.cart.presentation.checkout

/**
 * Suspending renderer handing each screen state to the fragment's navigation handling.
 */
class NavigationRenderer(
    private val fragment: CheckoutFragment
) : suspend (CheckoutScreenState) -> Unit {
    override suspend fun invoke(value: CheckoutScreenState) {
        fragment.renderNavigation(value)
    }
}
