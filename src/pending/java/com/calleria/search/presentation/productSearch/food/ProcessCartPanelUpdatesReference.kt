/*
 * Adapts the fragment's processCartPanelUpdates to the JVM form of a suspend (CartPanelData) ->
 * Unit function, which takes the value plus a Continuation, so it can serve as a suspending
 * consumer of panel data.
 */
package com.calleria.search.presentation.productSearch.food

import cart.panel.CartPanelData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ProcessCartPanelUpdatesReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        2, receiver, ProductSearchFragment::class.java, "processCartPanelUpdates",
        "processCartPanelUpdates(Lcom/obnerel/albevo/cart_panel/domain/entity/CartPanelData;)V", 4
    ), Function2<CartPanelData, Continuation<Unit>, Any?> {
    override fun invoke(
        p1: CartPanelData,
        p2: Continuation<Unit>
    ): Any? {
        (receiver as ProductSearchFragment).processCartPanelUpdates(p1)
        // The fragment method runs to completion without suspending, so the continuation stays
        // untouched and Unit is returned at once.
        return Unit
    }

}
