/*
 * Adapts the fragment's processDeliveryFeePanelUpdates to the JVM form of a suspend
 * (DeliveryFeePanelState) -> Unit function, so each delivery fee panel state a suspending consumer
 * receives reaches the fragment.
 */
package com.calleria.search.presentation.productSearch.food

import deliveryfee.DeliveryFeePanelState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ProcessDeliveryFeePanelUpdatesReference(receiver: ProductSearchFragment) :
    AdaptedFunctionReference(
        2, receiver, ProductSearchFragment::class.java, "processDeliveryFeePanelUpdates",
        "processDeliveryFeePanelUpdates(Lcom/obnerel/albevo/delivery_fee/model/DeliveryFeePanelState;)V",
        4
    ), Function2<DeliveryFeePanelState, Continuation<Unit>, Any?> {
    override fun invoke(
        p1: DeliveryFeePanelState,
        p2: Continuation<Unit>
    ): Any? {
        (receiver as ProductSearchFragment).processDeliveryFeePanelUpdates(p1)
        // The call above never suspends, so Unit is returned directly and the continuation is not
        // resumed here.
        return Unit
    }

}
