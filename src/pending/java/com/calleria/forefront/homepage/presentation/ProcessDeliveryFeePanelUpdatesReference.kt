package com.calleria.forefront.homepage.presentation

import deliveryfee.DeliveryFeePanelState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to HomepageFragmentV1.processDeliveryFeePanelUpdates, collected as a suspending callback.
internal class ProcessDeliveryFeePanelUpdatesReference(obj: Any?) : AdaptedFunctionReference(
    2, obj, HomepageFragmentV1::class.java, "processDeliveryFeePanelUpdates",
    "processDeliveryFeePanelUpdates(Lcom/obnerel/albevo/delivery_fee/model/DeliveryFeePanelState;)V", 4
), Function2<Any?, Any?, Any?> {

    /**
     * The panel state and the continuation go to the fragment's handler; whatever it returns,
     * including a suspended marker, is what the collector gets.
     */
    fun invoke(deliveryFeePanelState: DeliveryFeePanelState, continuation: Continuation<in Unit>): Any? {
        return HomepageFragmentV1.handleUpdateEvent(receiver as HomepageFragmentV1, deliveryFeePanelState, continuation)
    }

    /**
     * The first argument must be a DeliveryFeePanelState and the second the collector's
     * continuation, or the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as DeliveryFeePanelState, p2 as Continuation<in Unit>)
    }
}
