/*
 * Suspending function object that hands each CartPanelData it receives to the fragment's
 * processCartPanelUpdates.
 */
package com.calleria.search.presentation.generalSearch

import cart.panel.CartPanelData

class CartPanelObserver(private val receiver: GeneralSearchFragment) : suspend (CartPanelData) -> Unit {
    override suspend fun invoke(data: CartPanelData) = receiver.processCartPanelUpdates(data)
}
