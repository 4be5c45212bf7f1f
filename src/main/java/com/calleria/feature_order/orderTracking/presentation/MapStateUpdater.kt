/*
 * Pushes map info into the fragment synchronously, unlike the suspend collectors.
 */
package com.calleria.feature_order.orderTracking.presentation

internal class MapStateUpdater(
    private val fragment: OrderTrackingFragment
) {
    operator fun invoke(mapInfo: MapInfo) {
        fragment.updateMapInfo(mapInfo)
    }
}
