package com.albevo.core.fenterix.data

import app.provider.DataProvider
import app.fenterix.mapper.ZoneBannerMapper
import app.fenterix.mapper.ZoneConfigMapper
import com.calleria.store.UserStore
import com.calleria.utils.exceptions.MappingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fenterix.model.RestrictedZoneData
import fenterix.model.ZoneBanner

internal class RestrictedZoneRepositoryImpl(
    private val api: RestrictedZoneApi,
    private val restrictedZoneDataMapper: ZoneConfigMapper,
    private val zoneBannerMapper: ZoneBannerMapper,
    private val userStore: UserStore
) : DataProvider {

    override suspend fun fetchFirst(): RestrictedZoneData = withContext(Dispatchers.IO) {
        val response = api.getActiveFenteRix()
        restrictedZoneDataMapper.map(response)
    }

    /**
     * Runs on the IO dispatcher; network and mapping errors propagate to the caller.
     */
    override suspend fun fetchSecond(): ZoneBanner = withContext(Dispatchers.IO) {
        // Falls back to 0.0 when no delivery address or location is known
        val lat = userStore.deliveryAddress?.location?.latitude ?: 0.0
        // Missing location sends 0.0 for both coordinates, e.g. no address gives latitude 0.0,
        // longitude 0.0.
        val lon = userStore.deliveryAddress?.location?.longitude ?: 0.0

        val response = api.getActiveZoneBanner(lat, lon)
        // Only the response's data field is mapped; a missing banner fails like a mapping error.
        zoneBannerMapper.map(response.data) ?: throw MappingException(response.toString(), "data")
    }
}
