/*
 * Extension helpers over GoogleMap turn the app's LatitudeLongitude into LatLng to draw circles,
 * markers, polygons and polylines, move the camera and set UI and style. Polygons, polylines and
 * the map itself come back in small wrapper classes. The city bounds are read once into two
 * private corner values, which feed the default center. Camera moves to a set of points go through
 * fitBounds; the animated and instant variants differ only in the lambda they pass.
 */
@file:JvmName("MapKt")

package map

import android.content.Context
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.PolyUtil
import com.albevo.map.MapResourceIds
import unnamed.CityBounds

/**
 * The south-west corner is read when this file's class first loads, so CityBounds.instance must be
 * ready by then.
 */
private val boundsMin = LatitudeLongitude(
    CityBounds.instance.southWest().latitude,
    CityBounds.instance.southWest().longitude
)

private val boundsMax = LatitudeLongitude(
    CityBounds.instance.northEast().latitude,
    CityBounds.instance.northEast().longitude
)

/**
 * Circle centred on location; radius is passed through to CircleOptions unchanged.
 */
internal fun GoogleMap.addCircle2(
    location: LatitudeLongitude,
    fillColor: Int,
    strokeWidth: Float,
    radius: Double
): Circle {
    val circle = CircleOptions()
        .center(LatLng(location.latitude, location.longitude))
        .fillColor(fillColor)
        .strokeWidth(strokeWidth)
        .radius(radius)
    return addCircle(circle)
}

internal fun GoogleMap.addMarker(
    name: String,
    location: LatitudeLongitude,
    iconResId: Int,
    anchorU: Float? = null,
    anchorV: Float? = null
): Marker? {
    val markerOptions = MarkerOptions()
        .position(LatLng(location.latitude, location.longitude))
        .title(name)
        .icon(BitmapDescriptorFactory.fromResource(iconResId))

    // An anchor is set only when both values are non-null; if either is null the marker keeps the
    // library's default anchor.
    anchorU?.let { u ->
        anchorV?.let { v ->
            markerOptions.anchor(u, v)
        }
    }

    return addMarker(markerOptions)
}

internal fun GoogleMap.animateToLocation(lat: Double, lng: Double, zoom: Float) {
    animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
}

/**
 * Animates to a box around all items; an empty list leaves the camera where it is.
 */
internal fun GoogleMap.animateToBounds(items: List<LatitudeLongitude>, padding: Int) {
    fitBounds(this, items, padding) { update -> animateCamera(update) }
}

internal fun GoogleMap.clear() {
    clear()
}

internal fun GoogleMap.addPolygon(
    coordinates: List<LatitudeLongitude>,
    strokeColor: Int,
    fillColor: Int,
    strokeWidth: Float
): PolygonWrapper {
    // Vertices are added in list order; colours and stroke width are set on the polygon after it
    // is added, not on the options.
    val polygonOptions = PolygonOptions()
    coordinates.forEach { polygonOptions.add(LatLng(it.latitude, it.longitude)) }
    val polygon = addPolygon(polygonOptions)
    polygon.strokeColor = strokeColor
    polygon.fillColor = fillColor
    polygon.strokeWidth = strokeWidth
    return PolygonWrapper(polygon)
}

internal fun GoogleMap.addPolyline2(color: Int, width: Float): PolylineWrapper {
    val polyLineOptions = PolylineOptions()
        .width(width)
        .color(color)
        .startCap(RoundCap())
        .endCap(RoundCap())
        .jointType(2)
    return PolylineWrapper(addPolyline(polyLineOptions))
}

/**
 * Returns the midpoint between the south-west and north-east bounds corners.
 */
internal fun getDefaultCenter(): LatitudeLongitude {
    // For a south-west corner of (10, 20) and a north-east corner of (12, 24), this gives (11,
    // 22).
    return LatitudeLongitude(
        (boundsMin.latitude + boundsMax.latitude) / 2,
        (boundsMin.longitude + boundsMax.longitude) / 2
    )
}

internal fun GoogleMap.disableUiControls() {
    uiSettings.isMapToolbarEnabled = false
}

internal fun Context.prepareContext() {

}

/**
 * The final true makes PolyUtil treat polygon edges as geodesic lines rather than straight lines
 * in projection.
 */
internal fun isPointInPolygon(coordinates: List<LatitudeLongitude>, latitudeLongitude: LatitudeLongitude): Boolean {
    return PolyUtil.containsLocation(
        latitudeLongitude.latitude,
        latitudeLongitude.longitude,
        coordinates.map { LatLng(it.latitude, it.longitude) },
        true
    )
}

internal fun GoogleMap.moveToLocation(lat: Double, lng: Double, zoom: Float) {
    moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
}

internal fun GoogleMap.moveToBounds(items: List<LatitudeLongitude>, padding: Int) {
    fitBounds(this, items, padding) { update -> moveCamera(update) }
}

fun toCameraUpdate(latLng: LatitudeLongitude, zoom: Float): CameraUpdate {
    return CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoom)
}

/**
 * Checks the point against the full city LatLngBounds, not against any polygon.
 */
internal fun isWithinBounds(latitudeLongitude: LatitudeLongitude): Boolean {
    return CityBounds.instance.bounds().contains(
        LatLng(latitudeLongitude.latitude, latitudeLongitude.longitude)
    )
}

/**
 * A null argument leaves that setting as it is; the map toolbar is enabled on every call.
 */
internal fun GoogleMap.applyUiSettings(
    compass: Boolean?,
    zoomControls: Boolean?,
    scroll: Boolean?,
    tilt: Boolean?,
    rotate: Boolean?
) {
    val uiSettings = this.uiSettings
    compass?.let { uiSettings.isCompassEnabled = it }
    zoomControls?.let { uiSettings.isZoomControlsEnabled = it }
    scroll?.let { uiSettings.isScrollGesturesEnabled = it }
    tilt?.let { uiSettings.isTiltGesturesEnabled = it }
    rotate?.let { uiSettings.isRotateGesturesEnabled = it }
    uiSettings.isMapToolbarEnabled = true
}

internal fun GoogleMap.applyMapStyle(context: Context) {
    setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
            context,
            MapResourceIds.MAP_RESOURCE_ID
        )
    )
}

/**
 * Builds a LatLngBounds that includes every item and hands the camera update to block.
 */
private fun fitBounds(
    map: GoogleMap,
    items: List<LatitudeLongitude>,
    padding: Int,
    block: (CameraUpdate) -> Unit
) {
    // LatLngBounds.Builder.build() throws when no point was included, so an empty list returns
    // before building.
    if (items.isEmpty()) return

    val builder = LatLngBounds.builder()
    items.forEach { builder.include(LatLng(it.latitude, it.longitude)) }
    val bounds = builder.build()

    // Any exception from creating or applying the update, such as a camera move before the map
    // view has a size, is recorded to Crashlytics and swallowed, so the camera stays put.
    try {
        val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        block(update)
    } catch (exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}

internal fun GoogleMap.wrap(): MapWrapper = MapWrapper(this)
