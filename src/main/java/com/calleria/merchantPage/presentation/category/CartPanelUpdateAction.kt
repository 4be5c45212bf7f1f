/*
 * Suspending callback that hands each piece of cart panel data to the fragment's bindCartPanel.
 */
package com.calleria.merchantPage.presentation.category

import cart.panel.CartPanelData

private class CartPanelUpdateAction(val fragment: CategoryPageFragment) : suspend (CartPanelData) -> Unit {
    override suspend fun invoke(data: CartPanelData) {
        fragment.bindCartPanel(data)
    }
}
