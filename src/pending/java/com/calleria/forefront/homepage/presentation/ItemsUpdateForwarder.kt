package com.calleria.forefront.homepage.presentation

import app.fee.QuantityLimit

/**
 * Forwards the quantity limit, which may be null, to the fragment's updateItems.
 */
class ItemsUpdateForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<QuantityLimit?, Unit> {
	override fun invoke(items: QuantityLimit?) {
		updateItems(items)
	}

	/**
	 * Update items of the adapter.
	 *
	 * @param items Items to update
	 */
	private fun updateItems(items: QuantityLimit?) {
		fragment.updateItems(items)
	}
}
