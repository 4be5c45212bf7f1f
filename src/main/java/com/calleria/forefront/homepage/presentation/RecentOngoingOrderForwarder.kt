/*
 * Function object that forwards each ongoing order result to the homepage fragment's
 * updateRecentOngoingOrder, with no checks of its own, so both a null result and a null
 * OngoingOrders inside it reach the fragment.
 */
package com.calleria.forefront.homepage.presentation

import checkout.orders.OngoingOrders
import app.result2.Result2

class RecentOngoingOrderForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Result2<OngoingOrders?>?, Unit> {
	override fun invoke(result: Result2<OngoingOrders?>?) {
		updateRecentOngoingOrder(result)
	}

	/**
	 * Update the recent ongoing order.
	 *
	 * @param result The result.
	 */
	private fun updateRecentOngoingOrder(result: Result2<OngoingOrders?>?) {
		fragment.updateRecentOngoingOrder(result)
	}
}
