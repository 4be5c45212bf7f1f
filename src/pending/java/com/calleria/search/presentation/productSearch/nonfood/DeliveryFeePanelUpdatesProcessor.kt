/*
 * Wraps the fragment's delivery fee panel handler as a suspending function value, passing each
 * panel state straight through.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.obnerel.albevo.delivery_fee.model.DeliveryFeePanelState

/** Processor for delivery fee panel updates. */
internal class DeliveryFeePanelUpdatesProcessor(private val fragment: CommerceProductSearchFragment) : suspend (DeliveryFeePanelState) -> Unit {
    suspend fun processDeliveryFeePanelUpdates(viewState: DeliveryFeePanelState) = fragment.processDeliveryFeePanelUpdates(viewState)

    /**
     * Equivalent to calling the named method directly.
     */
    override suspend fun invoke(viewState: DeliveryFeePanelState) = processDeliveryFeePanelUpdates(viewState)
}
