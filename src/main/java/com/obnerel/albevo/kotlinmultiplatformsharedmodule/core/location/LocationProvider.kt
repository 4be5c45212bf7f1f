package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location

/**
 * getLocation never returns null, so implementations must supply a fallback.
 */
interface LocationProvider {
    /**
     * Gets the saved location data.
     */
    fun getLocation(): Coordinates
}
