package com.obnerel.albevo.core.banner.data

import app.banner.Banner
import app.inject.session.BannersRepository
import com.obnerel.albevo.core.banner.data.mapper.BannerMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository

class TimedBannersRepositoryImpl(
    private val bannersApi: BannersApi,
    private val locationRepository: LocationRepository,
    private val bannerMapper: BannerMapper,
) : BannersRepository {

    /**
     * Fetches banners for the given [placementId] (e.g. 2 for grocery) near the current location.
     * @param placementId id used to filter banners by their placement
     */
    override suspend fun fetchBanners(placementId: Int, businessCategoryId: String): List<Banner> {
        // Both the location read and the network call run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // Uses the cached location, so no fresh location lookup is made per request.
            val location = locationRepository.getCachedLocation()
            val response = bannersApi.getTimedBanners(
                location.latitude.toString(),
                location.longitude.toString(),
                businessCategoryId,
                placementId
            )
            // A response without data yields an empty list instead of failing.
            response.data?.let { bannerMapper.mapBanners(it) } ?: emptyList()
        }
    }
}
