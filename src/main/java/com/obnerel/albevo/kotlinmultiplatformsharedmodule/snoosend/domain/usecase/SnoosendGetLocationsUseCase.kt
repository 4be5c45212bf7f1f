/*
 * Contract for loading a country's stops grouped into a Locations value.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import ordering.Locations

interface SnoosendGetLocationsUseCase {
    suspend fun getLocations(country: Int): Locations
}
