package maps

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.collections.CollectionsKt

fun GoogleMap.addMarker(
    name: String,
    latLng: Location,
    icon: Int,
    anchorX: Float? = 0.5f,
    anchorY: Float? = 0.5f
): Marker {
    val markerOptions = MarkerOptions()
        .position(LatLng(latLng.latitude, latLng.longitude))
        .o2(name)
        .icon(BitmapDescriptorFactory.fromResource(icon))

    // Passing null for either anchor keeps the map's default anchor.
    if (anchorX != null && anchorY != null) {
        markerOptions.l(anchorX, anchorY)
    }

    return addMarker(markerOptions)
}

fun GoogleMap.moveCameraToBounds(latLngList: List<Location>, padding: Int) {
    // Returns early on an empty list, since bounds need at least one point.
    if (CollectionsKt.h0(latLngList).isEmpty()) return

    val boundsBuilder = LatLngBounds.Builder()
    // Every location is included so the camera fits all of them.
    CollectionsKt.h0(latLngList).forEach {
        boundsBuilder.include(LatLng(it.latitude, it.longitude))
    }

    val bounds = boundsBuilder.build()
    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
    e(cameraUpdate)
}
