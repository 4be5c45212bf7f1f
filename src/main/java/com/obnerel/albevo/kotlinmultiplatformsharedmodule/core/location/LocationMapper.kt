package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location

import address2.LocationDto

/**
 * Converts coordinates into its LatLng object representation
 */
fun Coordinates.toLatLng(): LocationDto {
    // A field-by-field copy with no rounding or range checks.
    return LocationDto(
        latitude = latitude,
        longitude = longitude
    )
}
