/*
 * Loads a country's used addresses from RouteRepository and splits them into three lists by label,
 * then packs them into Locations.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import app.map.route.RouteRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.AddressTypeLabel
import ordering.Locations
import ordering.UsedAddress

class SnoosendGetLocationsUseCaseImpl(private val snoosendRepository: RouteRepository) :
    SnoosendGetLocationsUseCase {

    override suspend fun getLocations(country: Int): Locations {
        val stops = snoosendRepository.getUsedAddresses(country)
        val charityStops = ArrayList<UsedAddress>()
        val savedStops = ArrayList<UsedAddress>()
        val lastStops = ArrayList<UsedAddress>()
        for (stop in stops) {
            // CHARITY and LAST get their own lists; HOME, OFFICE, CUSTOM and any other value go to
            // saved stops, each list keeping the repository's order.
            when (stop.addressTypeLabel) {
                AddressTypeLabel.CHARITY -> charityStops.add(stop)
                AddressTypeLabel.LAST -> lastStops.add(stop)
                else -> savedStops.add(stop)
            }
        }
        // Positional order here is charity, saved, last.
        return Locations(
            charityStops,
            savedStops,
            lastStops,
        )
    }
}
