/*
 * Suspending observer that forwards each nullable string to the fragment's showSeltaRiaTime.
 */
package com.calleria.cart.presentation.cart

internal class CartFragmentInitObservers22(
    private val fragment: CartFragment
) : suspend (String?) -> Unit {
    override suspend fun invoke(p1: String?) {
        fragment.showSeltaRiaTime(p1)
    }
}
