/*
 * Declares what the merchants map screen needs from a map: wiring camera, map, marker and cluster
 * callbacks, showing polygons with fill and stroke styling, receiving a device location, setting a
 * search query and loading filtered merchant items. The default map property reads straight
 * through mapRenderer, so both give the same GoogleMap.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.content.Context
import android.location.Location
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.GoogleMap
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import map.MapWrapper

interface MapController {
    val mapRenderer: MapWrapper

    fun setQuery(query: String?)

    fun bindCallbacks(
        onCameraIdle: (BoundingBox, LatitudeLongitude) -> Unit,
        onMapClick: () -> Unit,
        onMarkerClick: (EvviNoItem) -> Unit,
        onClusterClick: (MapCluster<EvviNoItem>) -> Unit,
    )

    fun showPolygons(
        polygons: List<List<LatitudeLongitude>>,
        polygonFilLColor: Int,
        polygonStrokeColor: Int,
        polygonStrokeWidth: Float,
    )

    fun updateLocation(location: Location, context: Context)

    suspend fun loadMerchants(
        filteredItems: List<EvviNoItem>
    )

    val map: GoogleMap get() = mapRenderer.map
}
