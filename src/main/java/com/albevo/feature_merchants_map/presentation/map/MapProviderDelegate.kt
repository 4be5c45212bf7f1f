/*
 * Keeps the user's position marker and merchant markers in sync with a map reached through a
 * MapWrapper. Location fixes enter through updateLocation, which picks a MapMarkerUpdater variant
 * by the fix's provider string and rebuilds the marker when the needed variant changes. Subclasses
 * call groupMarkers for per-food-court add/remove diffs, and markersByGroup keeps the last set per
 * group so each call is incremental.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.content.Context
import android.location.Location
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.replaceContents
import com.google.android.gms.maps.GoogleMap
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import map.MapWrapper
import map.PolygonWrapper
import map.addPolygon
import sensor.CallbackHolder

abstract class MapProviderDelegate(
    private val mapWrapper: MapWrapper,
    rotationVectorSensor: CallbackHolder
) : MapController {

    /**
     * Null until the first fix, and swapped rather than mutated when the provider kind changes.
     */
    private var userLocationMarker: MapMarkerUpdater? = null
    /**
     * Keys are only ever added, so a group that disappears stays here with an empty set.
     */
    protected val markersByGroup: HashMap<String?, Set<EvviNoItem>> = HashMap()
    private val rotationTracker: OrientationTracker = OrientationTracker(rotationVectorSensor)

    init {
        // Sensor angles reach rotateMarker, which does nothing until a user marker exists.
        rotationTracker.listener = ::rotateMarker
    }

    // Items of the first set missing from the second are "added", items of the second missing from the first are "removed".
    private fun diffMarkers(
        oldMarkers: Set<EvviNoItem>,
        newMarkers: Set<EvviNoItem>
    ): MarkerDiff {
        val toRemove: Set<EvviNoItem> = oldMarkers.toSet()
        // Example: first {a,b} and second {b,c} give added [a] and removed [c]; groupMarkers
        // passes the current group first.
        val newMarkersToAdd = oldMarkers.filter { it !in newMarkers }
        val oldMarkersToRemove = newMarkers.filter { it !in toRemove }
        return MarkerDiff(added = newMarkersToAdd, removed = oldMarkersToRemove)
    }

    override val map: GoogleMap
        get() = super.map

    override val mapRenderer: map.MapWrapper
        get() = mapWrapper

    class MarkerDiff(
        val added: List<EvviNoItem>,
        val removed: List<EvviNoItem>
    )

    class GroupedMarkers(
        val merchantsGroup: Map<String?, MarkerDiff>,
    )

    private fun createUserLocationMarker(
        loc: Location,
        context: Context
    ): MapMarkerUpdater {
        /**
         * The live provider gets a plain marker; any other gets an animated one, flagged only for
         * the detecting provider.
         */
        val updater = if (loc.provider == "location_live_provider") {
            MapMarkerUpdater.SimpleMarkerUpdater()
        } else {
            MapMarkerUpdater.AnimatedMarkerUpdater(loc.provider == "detecting_location")
        }
        updater.addMarker(this, loc, context)
        return updater
    }

    private fun updateLiveLocation(loc: Location, context: Context): Boolean {
        val currentUpdater = userLocationMarker
        if (loc.provider == "location_live_provider") {

            // A live fix reuses the marker only if it is already the simple kind; otherwise it is
            // rebuilt.
            if (currentUpdater == null || currentUpdater !is MapMarkerUpdater.SimpleMarkerUpdater) {
                replaceUserLocationMarker(loc, context)
            } else {
                currentUpdater.updateLocation(loc)
            }
            return true
        }

        return false
    }

    private fun replaceUserLocationMarker(loc: Location, context: Context) {
        // Removing first keeps the old marker from staying drawn beside the new one.
        userLocationMarker?.removeMarker()
        userLocationMarker =
            createUserLocationMarker(loc, context)
    }

    private fun rotateMarker(angle: Float) {
        userLocationMarker?.setMarkerAlpha(angle)
    }

    override fun bindCallbacks(
        onBoundariesChanged: (BoundingBox, LatitudeLongitude) -> Unit,
        onCameraMove: () -> Unit,
        onClickItem: (EvviNoItem) -> Unit,
        onClickCluster: (MapCluster<EvviNoItem>) -> Unit
    ) {
        // Only the map UI settings are set here: zoom buttons, zoom gestures, compass and
        // my-location button off, toolbar on.
        map.uiSettings.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMapToolbarEnabled = true
            isMyLocationButtonEnabled = false
            isZoomGesturesEnabled = false
        }
    }

    override fun updateLocation(location: Location, context: Context) {
        if (updateLiveLocation(location, context)) return
        val shouldShowAnimation =
            location.provider == "detecting_location"
        val currentUpdater = userLocationMarker
        // Example: a detecting fix creates a flagged animated marker; a later non-live fix from
        // another provider rebuilds it unflagged, while a detecting fix against an unflagged
        // marker just moves it.
        if (currentUpdater is MapMarkerUpdater.AnimatedMarkerUpdater && !shouldShowAnimation && currentUpdater.animated) {
            replaceUserLocationMarker(location, context)
            return
        }
        userLocationMarker?.updateLocation(location)
            ?: run { userLocationMarker = createUserLocationMarker(location, context) }
    }

    private val polylines: ArrayList<PolygonWrapper> = arrayListOf()
    override fun showPolygons(
        coordinates: List<List<LatitudeLongitude>>,
        fillColor: Int,
        strokeColor: Int,
        strokeWidth: Float
    ) {
        // Old polygons leave the map before the list is refilled, one polygon per coordinate list,
        // so an empty input clears them all.
        polylines.forEach { it.remove() }
        polylines.replaceContents(
            coordinates.map {
                mapRenderer.map.addPolygon(
                    coordinates = it,
                    fillColor = fillColor,
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth
                )
            }
        )
    }

    // Groups markers by food court and diffs each group against the previously stored one; groups no longer present become empty.
    protected fun groupMarkers(markers: List<EvviNoItem>): GroupedMarkers {
        val grouped = markers.groupByTo(HashMap()) { it.foodCourtInfo?.id }
        for (group in markersByGroup) {
            // An empty list for a group seen earlier makes its diff report every stored marker as
            // removed.
            if (grouped[group.key] == null) {
                grouped[group.key] = ArrayList()
            }
        }
        return GroupedMarkers(
            merchantsGroup = buildMap {
                grouped.forEach { (key, groupMarkers) ->
                    put(
                        key,
                        diffMarkers(groupMarkers.toHashSet(), markersByGroup[key] ?: hashSetOf())
                            .also {
                                markersByGroup[key] = groupMarkers.toHashSet()
                            }
                    )
                }
            }
        )
    }
}
