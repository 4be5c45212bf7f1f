/*
 * Cold Flow that exposes a source of KMM ongoing-order lists as order.OngoingOrder lists. Each
 * collect call collects the source again, wrapping the downstream collector in a
 * MappedOngoingOrdersCollector that does the mapping.
 */
package com.calleria.forefront.homepage.data

import checkout.order.OngoingOrder as KmmOngoingOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.OngoingOrder

class MappedOngoingOrdersFlow(
    private val source: Flow<List<KmmOngoingOrder>>,
    private val holder: HomepageDataHolder
) : Flow<List<OngoingOrder>> {

    override suspend fun collect(collector: FlowCollector<List<OngoingOrder>>) {
        source.collect(
            MappedOngoingOrdersCollector(collector, holder)
        )
    }
}
