package com.calleria.forefront.homepage.presentation

import app.checkout2.DeliveryViewState as DeliveryFeePanelState
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to HomepageFragmentV1.processDeliveryFeePanelUpdates, collected as a suspending callback.
internal class ProcessDeliveryFeePanelUpdatesReference(obj: Any?) : AdaptedFunctionReference(
    2, obj, HomepageFragmentV1::class.java, "processDeliveryFeePanelUpdates",
    "processDeliveryFeePanelUpdates(Lcom/obnerel/albevo/delivery_fee/model/DeliveryFeePanelState;)V", 4
), Function2<Any?, Any?, Any?> {

    /**
     * The panel state goes to the fragment's handler.
     */
    suspend fun invoke(deliveryFeePanelState: DeliveryFeePanelState) {
        (receiver as HomepageFragmentV1).processDeliveryFeePanelUpdates(deliveryFeePanelState)
    }

    /**
     * The first argument must be a DeliveryFeePanelState, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as HomepageFragmentV1).processDeliveryFeePanelUpdates(p1 as DeliveryFeePanelState)
        return Unit
    }
}
