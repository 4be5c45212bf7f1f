/*
 * Adds GoogleMap helpers for Android Location values: one places a titled marker whose icon comes
 * from a drawable resource id, and the other moves the camera so that every given location fits on
 * screen.
 */
package maps

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Anchors default to the icon centre, 0.5 by 0.5; passing null for either one skips anchor() and
 * leaves the SDK's default anchor in place.
 */
fun GoogleMap.addMarker(
    name: String,
    latLng: Location,
    icon: Int,
    anchorX: Float? = 0.5f,
    anchorY: Float? = 0.5f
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

fun GoogleMap.moveCameraToBounds(latLngList: List<Location>, padding: Int) {
    // If the list has no non-null locations, LatLngBounds.Builder.build would throw because no
    // point was included, so the function returns early.
    if (latLngList.filterNotNull().isEmpty()) return

    val boundsBuilder = LatLngBounds.Builder()
    latLngList.filterNotNull().forEach {
        boundsBuilder.include(LatLng(it.latitude, it.longitude))
    }

    val bounds = boundsBuilder.build()
    // Padding is in pixels and is kept clear between the bounds and each edge of the map view.
    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
    moveCamera(cameraUpdate)
}
