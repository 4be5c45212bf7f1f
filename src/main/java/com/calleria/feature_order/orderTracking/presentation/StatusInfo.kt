/*
 * Groups the flags for an order's status display. Only isSelfPickup and orderStatus lack defaults,
 * and orderStatus may be null.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.calleria.domain.entity.OrderStatus

data class StatusInfo(
    val isSelfPickup: Boolean,
    val isFood: Boolean = true,
    val isTaldeTec: Boolean = false,
    val isTaldeTecNotified: Boolean = false,
    val orderStatus: OrderStatus?,
    val showAnimated: Boolean = false
)
