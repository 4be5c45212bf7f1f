/*
 * Holds an order's map positions and the courier type shown with them.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.calleria.core.merchant.entity.CourierType
import order.GeoPoint

data class MapInfo(
    val merchantPosition: GeoPoint?,
    val driverPosition: GeoPoint?,
    val deliveryPoint: GeoPoint?,
    val courierType: CourierType?
) {
    /**
     * Pairs the delivery point with the driver when a driver position exists, and otherwise with
     * the merchant. Either element may still be null.
     */
    fun getRoutePoints(): List<GeoPoint?> {
        return if (driverPosition != null) listOf(deliveryPoint, driverPosition)
        else listOf(deliveryPoint, merchantPosition)
    }
}
