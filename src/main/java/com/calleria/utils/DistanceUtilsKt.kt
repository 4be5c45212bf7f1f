/*
 * Distance in meters as computed by Location.distanceBetween, which writes it into the array's
 * first slot.
 */
package com.calleria.utils

import android.location.Location

fun distanceMeters(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double): Float {
    val results = FloatArray(1)
    Location.distanceBetween(fromLatitude, fromLongitude, toLatitude, toLongitude, results)
    return results[0]
}
