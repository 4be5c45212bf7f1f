/*
 * Provides the same marker and camera helpers for GeoPoint values. Here the icon defaults to
 * MapDrawables.defaultMarker, and both anchors default to null, so the SDK anchor applies unless a
 * caller supplies both.
 */
package maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import drawables.MapDrawables
import order.GeoPoint

fun GoogleMap.addMarker(
    name: String,
    latLng: GeoPoint,
    icon: Int = MapDrawables.defaultMarker,
    anchorX: Float? = null,
    anchorY: Float? = null
): Marker? {
    val markerOptions = MarkerOptions()
        .position(LatLng(latLng.latitude, latLng.longitude))
        .title(name)
        .icon(BitmapDescriptorFactory.fromResource(icon))

    if (anchorX != null && anchorY != null) {
        markerOptions.anchor(anchorX, anchorY)
    }

    return addMarker(markerOptions)
}

fun GoogleMap.moveCameraToBounds(latLngList: List<GeoPoint>, padding: Int) {
    if (latLngList.isEmpty()) return

    val boundsBuilder = LatLngBounds.Builder()
    // Each point widens the bounds; for example, points (1, 2) and (3, 4) give a southwest corner
    // of (1, 2) and a northeast corner of (3, 4).
    latLngList.filterNotNull().forEach {
        boundsBuilder.include(LatLng(it.latitude, it.longitude))
    }

    val bounds = boundsBuilder.build()
    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
    moveCamera(cameraUpdate)
}
