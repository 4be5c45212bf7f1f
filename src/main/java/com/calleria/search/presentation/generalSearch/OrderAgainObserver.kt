/*
 * Plain function object that forwards each Resource of RecentOrdersData, whatever its state,
 * unchanged to the fragment's renderOrderAgain.
 */
package com.calleria.search.presentation.generalSearch

import app.orders.recent.RecentOrdersData
import com.calleria.utils.model.Resource

class OrderAgainObserver(private val receiver: GeneralSearchFragment) :
    Function1<Resource<RecentOrdersData>, Unit> {
    override fun invoke(result: Resource<RecentOrdersData>) = receiver.renderOrderAgain(result)
}
