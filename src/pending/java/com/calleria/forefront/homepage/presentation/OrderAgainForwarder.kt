/*
 * Function object that forwards each recent orders result to the homepage fragment's
 * updateOrderAgain.
 */
package com.calleria.forefront.homepage.presentation

import app.orders.recent.RecentOrdersData
import app.result2.Result2

class OrderAgainForwarder(
    private val fragment: HomepageFragmentV1
) : Function1<Result2<RecentOrdersData>, Unit> {
    override fun invoke(p1: Result2<RecentOrdersData>) {
        updateOrderAgain(p1)
    }

    /**
     * Update order again block.
     *
     * @param result The result.
     */
    private fun updateOrderAgain(result: Result2<RecentOrdersData>) {
        // The result is non-null by its type and is passed on untouched; the fragment decides how
        // to show it.
        fragment.updateOrderAgain(result)
    }
}
