/*
 * Plain function object that forwards each CartState to the fragment's processCartUpdates without
 * inspecting it.
 */
package com.calleria.search.presentation.generalSearch

import com.obnerel.albevo.core.cart.domain.entity.CartState

class CartStateObserver(private val receiver: GeneralSearchFragment) : Function1<CartState, Unit> {
    override fun invoke(p0: CartState) = receiver.processCartUpdates(p0)
}
