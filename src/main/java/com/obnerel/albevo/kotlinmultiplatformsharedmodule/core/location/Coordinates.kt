package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location

/**
 * A point on the map in decimal degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
