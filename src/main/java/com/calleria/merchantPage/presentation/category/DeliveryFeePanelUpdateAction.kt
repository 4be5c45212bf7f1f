/*
 * Suspending counterpart of DeliveryFeeConfigUpdateAction that passes each delivery view state,
 * aliased here as panel state, to updateGroupOrder.
 */
package com.calleria.merchantPage.presentation.category

import app.checkout2.DeliveryViewState as DeliveryFeePanelState

private class DeliveryFeePanelUpdateAction(val fragment: CategoryPageFragment) : suspend (DeliveryFeePanelState) -> Unit {
    override suspend fun invoke(state: DeliveryFeePanelState) {
        fragment.updateGroupOrder(state)
    }
}
