/*
 * Adapts a downstream tab collector to accept delivery types, converting each one to its tab on
 * arrival.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.calleria.core.merchant.ui.toTab
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.flow.FlowCollector

class DeliveryTabCollector(private val collector: FlowCollector<DeliveryOptionsTab>) : FlowCollector<DeliveryType> {
    override suspend fun emit(value: DeliveryType) {
        // Emission suspends until the downstream collector returns, so its pace carries straight
        // through.
        collector.emit(value.toTab())
    }
}
