package com.calleria.forefront.homepage.presentation

import cart.panel.CartPanelData

/**
 * Must be invoked from a coroutine, since the fragment's cart panel update is a suspend call.
 */
class CartPanelUpdateForwarder(
	private val fragment: HomepageFragmentV1
) : suspend (CartPanelData) -> Unit {

	/**
	 * Update the state of cart panel.
	 *
	 * @param data The cart panel data.
	 */
	override suspend operator fun invoke(data: CartPanelData) {
		fragment.processCartPanelUpdates(data)
	}
}
