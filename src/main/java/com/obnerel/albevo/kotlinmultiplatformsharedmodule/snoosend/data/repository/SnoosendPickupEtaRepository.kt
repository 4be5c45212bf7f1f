package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network.SnoosendApi
import app.core.logging.Logger2

/**
 * Repository for fetching the Snoosend pickup ETA.
 */
public class SnoosendPickupEtaRepository(private val snoosendApi: SnoosendApi) {
    /**
     * Fetches the pickup ETA for the given coordinates.
     *
     * @param latitude the latitude of the pickup location
     * @param longitude the longitude of the pickup location
     * @return the pickup ETA string, or `null` if no ETA is given
     * @throws BackendException if the backend reports an error
     * @throws MappingException if the response cannot be mapped
     */
    public suspend fun getPickupEta(latitude: Double, longitude: Double): String? {
        // Only mapping failures are logged here; BackendException and network errors pass to the
        // caller unlogged.
        try {
            val response = snoosendApi.getPickupEta(latitude, longitude)
            return when (response.status) {
                "SUCCESS" -> {
                    // A SUCCESS status without data counts as a malformed response, not as "no
                    // ETA".
                    val data = response.data ?: throw MappingException(response.toString(), "data")
                    // A blank ETA is treated the same as a missing one and returns null.
                    data.formattedPickupTime?.nullIfBlank()
                }
                "ERROR" -> throw BackendException(response.message, response.error?.code)
                else -> throw MappingException(response.toString(), "status")
            }
        } catch (e: MappingException) {
            Logger2.report(e)
            // Rethrown after logging so callers still see the failure.
            throw e
        }
    }
}
