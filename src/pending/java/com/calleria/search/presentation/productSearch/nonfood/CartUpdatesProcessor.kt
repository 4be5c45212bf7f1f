/*
 * Exposes the fragment's cart state handler as a plain, non-suspending function value.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.obnerel.albevo.core.cart.domain.entity.CartState

/** Processor for cart updates. */
internal class CartUpdatesProcessor(private val fragment: CommerceProductSearchFragment) : (CartState) -> Unit {
    fun processCartUpdates(diff: CartState) = fragment.processCartUpdates(diff)

    /**
     * Delegates through the named method, so both paths behave alike.
     */
    override fun invoke(diff: CartState) = processCartUpdates(diff)
}
