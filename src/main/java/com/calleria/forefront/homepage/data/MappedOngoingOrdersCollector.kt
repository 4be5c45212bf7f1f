/*
 * FlowCollector adapter that converts each emitted list of KMM ongoing orders into
 * order.OngoingOrder objects using the holder's mapper, then forwards the converted list
 * downstream.
 */
package com.calleria.forefront.homepage.data

import checkout.order.OngoingOrder as KmmOngoingOrder
import kotlinx.coroutines.flow.FlowCollector
import order.OngoingOrder

class MappedOngoingOrdersCollector(
    private val collector: FlowCollector<List<OngoingOrder>>,
    private val holder: HomepageDataHolder
) : FlowCollector<List<KmmOngoingOrder>> {

    override suspend fun emit(value: List<KmmOngoingOrder>) {
        val mapper = holder.kmmOngoingOrderMapper
        collector.emit(value.map(mapper::toOrder))
    }
}
