/*
 * Reports the visible map area to a callback each time the camera stops moving. The box is built
 * from two corners recombined from the visible bounds' north-east and south-west points.
 */
package com.albevo.feature_merchants_map

import com.google.android.gms.maps.GoogleMap
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates

internal class CameraIdleListener(
    private val map: GoogleMap,
    private val boundariesSupplier: (BoundingBox) -> Unit,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        map.projection.visibleRegion.latLngBounds.let { bounds ->
            val northeast = bounds.northeast
            val southwest = bounds.southwest
            // For bounds NE (10, 20) and SW (5, 15), this passes (10, 15) and then (5, 20): the
            // north-west and south-east corners.
            boundariesSupplier(
                BoundingBox(
                    Coordinates(northeast.latitude, southwest.longitude),
                    Coordinates(southwest.latitude, northeast.longitude)
                )
            )
        }
    }
}
