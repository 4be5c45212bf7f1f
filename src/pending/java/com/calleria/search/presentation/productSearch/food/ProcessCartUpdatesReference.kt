/*
 * Binds a fragment so that each CartState passed to this function goes to its processCartUpdates,
 * letting cart state changes be delivered as a plain callback.
 */
package com.calleria.search.presentation.productSearch.food

import cart.CartState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProcessCartUpdatesReference(receiver: ProductSearchFragment) :
    FunctionReferenceImpl(
        1, receiver, ProductSearchFragment::class.java, "processCartUpdates",
        "processCartUpdates(Lcom/obnerel/albevo/core/cart/domain/entity/CartState;)V", 0
    ), Function1<CartState, Unit> {
    /**
     * Returns Unit, as the fragment method returns nothing.
     */
    override fun invoke(p1: CartState) = (receiver as ProductSearchFragment).processCartUpdates(p1)

}
