package com.calleria.forefront.homepage.presentation

import app.cart.CartDiff

/**
 * Passes each cart change to the fragment so the home page reflects the cart.
 */
class CartUpdateForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<CartDiff, Unit> {
	override fun invoke(diff: CartDiff) {
		processCartUpdates(diff)
	}

	/**
	 * Process cart updates.
	 *
	 * @param cart The changed cart data.
	 */
	private fun processCartUpdates(cart: CartDiff) {
		fragment.processCartUpdates(cart)
	}
}
