/*
 * Function object that forwards each order history result to the homepage fragment's
 * updateOrderHistory.
 */
package com.calleria.forefront.homepage.presentation

import com.albevo.order.domain.entity.OrderDetail
import app.result2.Result2

class OrderHistoryForwarder(
	private val fragment: HomepageFragmentV1
) : Function1<Result2<List<OrderDetail>>?, Unit> {
	override fun invoke(result: Result2<List<OrderDetail>>?) {
		updateOrderHistory(result)
	}

	/**
	 * Update the order history.
	 *
	 * @param result The result.
	 */
	private fun updateOrderHistory(result: Result2<List<OrderDetail>>?) {
		// A null result is passed on as is; the fragment decides how to treat a missing result.
		fragment.updateOrderHistory(result)
	}
}
