/*
 * Observer that forwards each nullable error message string to the fragment's onErrorMessage.
 */
package com.calleria.cart.presentation.cart

internal class CartFragmentInitObservers7(
    private val fragment: CartFragment
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        fragment.onErrorMessage(p1)
    }
}
