/*
 * Suspending function object that forwards each DeliveryViewState, aliased as
 * DeliveryFeePanelState, to the fragment's processDeliveryFeePanelUpdates, so it can only be
 * invoked from a coroutine.
 */
package com.calleria.search.presentation.generalSearch

import app.checkout2.DeliveryViewState as DeliveryFeePanelState

class DeliveryFeePanelObserver(private val receiver: GeneralSearchFragment) : suspend (DeliveryFeePanelState) -> Unit {
    override suspend fun invoke(state: DeliveryFeePanelState) = receiver.processDeliveryFeePanelUpdates(state)
}
