/*
 * Wraps the fragment's cart panel handler as a suspending function value, forwarding updates
 * unchanged.
 */
package com.calleria.search.presentation.productSearch.nonfood

import cart.panel.CartPanelData

/** Processor for cart panel updates. */
internal class CartPanelUpdatesProcessor(private val fragment: CommerceProductSearchFragment) : suspend (CartPanelData) -> Unit {
    suspend fun processCartPanelUpdates(info: CartPanelData) = fragment.processCartPanelUpdates(info)

    /**
     * Both entry points reach the same fragment call.
     */
    override suspend fun invoke(info: CartPanelData) = processCartPanelUpdates(info)
}
