package com.albevo.core.fenterix.data

import app.provider.DataProvider
import app.fenterix.mapper.ZoneBannerMapper
import app.fenterix.mapper.ZoneConfigMapper
import com.calleria.store.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fenterix.model.RestrictedZoneData
import fenterix.model.ZoneBanner

class RestrictedZoneRepositoryImpl(
    private val api: RestrictedZoneApi,
    private val restrictedZoneDataMapper: ZoneConfigMapper,
    private val zoneBannerMapper: ZoneBannerMapper,
    private val userStore: UserStore
) : DataProvider {

    override suspend fun getActiveFenteRix(): RestrictedZoneData = withContext(Dispatchers.IO) {
        val response = api.getActiveFenteRix()
        restrictedZoneDataMapper.map(response)
    }

    /**
     * Runs on the IO dispatcher; network and mapping errors propagate to the caller.
     */
    override suspend fun getActiveRestrictedZoneBanner(): ZoneBanner = withContext(Dispatchers.IO) {
        // Falls back to 0.0 when no delivery address or location is known
        val lat = userStore.deliveryAddress2?.location?.latitude ?: 0.0
        // Missing location sends 0.0 for both coordinates, e.g. no address gives latitude 0.0,
        // longitude 0.0.
        val lon = userStore.deliveryAddress2?.location?.longitude ?: 0.0

        val response = api.getActiveZoneBanner(lat, lon)
        // Only the response's data field is mapped.
        zoneBannerMapper.map(response.data)
    }
}
