/*
 * Moves the fragment's map to the given latitude and longitude, doing nothing while mapState or
 * its map is null.
 */
package com.calleria.locationAdd.presentation.selectLocation

import com.calleria.utils.model.LatitudeLongitude
import map.moveToLocation

fun SelectLocationFragmentV1.moveToSelectedLocation(latLng: LatitudeLongitude) {
    val map = this.mapState?.map
    if (map != null) {
        map.moveToLocation(latLng.latitude, latLng.longitude, 14.0f)
    }
}
