package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each delivery type of the source flow to its tab.
class DeliveryTabFlow(private val source: Flow<DeliveryType>) : Flow<DeliveryOptionsTab> {
    /**
     * Collection is cold: each collector starts a fresh collection of the source, mapping every
     * value.
     */
    override suspend fun collect(collector: FlowCollector<DeliveryOptionsTab>) =
        source.collect(DeliveryTabCollector(collector))
}
