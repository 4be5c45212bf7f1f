/*
 * Converts between Location and LatitudeLongitude, copying only latitude and longitude; built
 * Locations have an empty provider.
 */
package com.calleria.utils

import android.location.Location
import com.calleria.utils.model.LatitudeLongitude

fun Location.toLatLng(): LatitudeLongitude {
    return LatitudeLongitude(latitude, longitude)
}

fun LatitudeLongitude.toLocation(): Location {
    return Location("").also {
        it.latitude = latitude
        it.longitude = longitude
    }
}
