/*
 * Turns the platform map-ready callback into one that receives a MapWrapper; map clearing is
 * optional to handle.
 */
package map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal interface MapReadyListener : OnMapReadyCallback {
    fun onMapReady(map: MapWrapper?)

    override fun onMapReady(googleMap: GoogleMap) {
        onMapReady(googleMap.wrap())
    }

    fun onMapCleared(map: MapWrapper?) {}
}
