package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location

/**
 * Shares one lazily created fallback location among location providers.
 */
abstract class AbstractLocationRepository : LocationProvider {
    /**
     * The default coordinates for when a valid set is
     * not available.
     */
    protected val defaultLocation: Coordinates by lazy { createDefaultLocation() }

    /**
     * Creates the default location
     */
    private fun createDefaultLocation(): Coordinates {
        // Fixed fallback used whenever no valid stored location exists.
        return Coordinates(
            latitude = 25.286412951345294,
            longitude = 51.53292128553462
        )
    }
}
