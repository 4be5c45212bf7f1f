/*
 * Loads homepage content for the device's cached location and turns service responses into domain
 * models. Each method reads the cached location, passes latitude and longitude as strings to a
 * HomepageService call on the IO dispatcher, and maps the response with one of the injected
 * mappers. Error handling differs: fetchBrands and fetchOrder return a Result, fetchSearchResults
 * returns null on any failure, and the other methods let exceptions reach the caller. Failures
 * from the Result and null paths go through reportError.
 */
package com.calleria.forefront.homepage.data

import logging.ErrorLogger
import app.banner.Banner
import app.factories.ContentMapper
import app.factories.HeaderMapper
import app.factories.PromoMapper
import app.factories.ProductMapper
import app.factories.RedirectBannerMapper
import app.factories.SectionMapper
import app.inject.service.SubcategoryDtoMapper
import app.merchant.Category
import app.merchant.ShortVideoState
import app.merchant.GarrinoBanner
import app.merchant.VideoCarousel
import app.merchant.WalletAndPromos
import app.merchant.model.MerchantGroup
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.banner.data.mapper.BannerMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import app.fee.Brand
import data.merchant.CommerceRepository as HomepageRepository

class HomepageRepositoryImpl(
    private val api: HomepageService,
    private val locationRepository: LocationRepository,
    private val walletMapper: PromoMapper,
    private val categoryMapper: RedirectBannerMapper,
    private val bannerMapper: BannerMapper,
    private val brandMapper: ProductMapper,
    private val videoMapper: ContentMapper,
    private val subcategoryMapper: SubcategoryDtoMapper,
    private val brandBannerMapper: HeaderMapper,
    private val topNavigationMapper: SectionMapper,
) : HomepageRepository {

    // Only mapping failures are logged and sent to Crashlytics
    private fun reportError(e: Throwable) {
        // Any other Throwable falls through with no effect here; the caller still gets it as a
        // failed Result or a null.
        when (e) {
            is MappingException -> {
                ErrorLogger.d(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Only the first group in the response is mapped; the rest are ignored. Returns null if the recommendations
     * are null or empty.
     */
    suspend fun getTrendingMerchants(): MerchantGroup? {
        // Only the location read and service call run on IO; toProductCategory runs on the calling
        // dispatcher and always receives null as its first argument.
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getCategoryList(location.latitude.toString(), location.longitude.toString())
        }.recommendations?.firstOrNull()?.let { group ->
            subcategoryMapper.toProductCategory(null, group)
        }
    }

    /**
     * runCatching captures failures from the location read and the service call, and mapCatching
     * captures exceptions thrown by mapSections. onFailure reports the error but still returns the
     * failed Result unchanged.
     */
    override suspend fun fetchBrands() = withContext(Dispatchers.IO) {
        return@withContext Result.runCatching {
            val location = locationRepository.getCachedLocation()
            api.getNavigation(location.latitude.toString(), location.longitude.toString())
        }.mapCatching { dto ->
            topNavigationMapper.mapSections(dto)
        }.onFailure { error ->
            reportError(error)
        }
    }

    /**
     * Nothing is caught here, so location, network or mapping exceptions reach the caller. Each
     * element of the response is mapped one by one after leaving IO.
     */
    override suspend fun fetchBranches(): List<GarrinoBanner> {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getBrandBanner(
                location.latitude.toString(),
                location.longitude.toString()
            )
        }.map(brandBannerMapper::map)
    }

    /**
     * The whole response goes through walletMapper in a single call, and exceptions are not
     * caught.
     */
    override suspend fun fetchCart(): WalletAndPromos {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getWallet(
                location.latitude.toString(),
                location.longitude.toString()
            )
        }.let(walletMapper::map)
    }

    /**
     * A response whose data is null gives null without calling the mapper.
     */
    suspend fun getBanner(): Banner? {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getHomeBanner(
                location.latitude.toString(),
                location.longitude.toString()
            )
        }.data?.let(bannerMapper::mapBanner)
    }

    /**
     * data goes to mapBanners as it is, and an empty mapped list becomes null. For example, zero
     * banners return null rather than an empty list, so callers only see null or a non-empty list.
     */
    override suspend fun fetchCategories(): List<Banner>? {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getHomeBanners(
                location.latitude.toString(),
                location.longitude.toString()
            )
        }.data.let(bannerMapper::mapBanners).takeIf {
            it.isNotEmpty()
        }
    }

    /**
     * Null data is replaced by an empty list, so this returns an empty list and never null.
     */
    suspend fun getMerchantCategories(): List<Category> {
        return (withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getHomeMenuList(
                location.latitude.toString(),
                location.longitude.toString()
            )
        }.data ?: emptyList()).map(categoryMapper::map)
    }

    /**
     * Unlike fetchBrands, the mapping also runs inside the IO context. limit is passed ahead of
     * the coordinates.
     */
    override suspend fun fetchOrder(limit: Int): Result<VideoCarousel> {
        return withContext(Dispatchers.IO) {
            Result.runCatching {
                val location = locationRepository.getCachedLocation()
                api.getCarouselVideos(
                    limit,
                    location.latitude.toString(),
                    location.longitude.toString(),
                )
            }.mapCatching { dto ->
                videoMapper.mapVideoPlaylist(dto)
            }.onFailure { error ->
                reportError(error)
            }
        }
    }

    /**
     * page, categoryId, query and limit are forwarded unchanged, nulls included.
     */
    override suspend fun fetchSearchResults(page: Int, categoryId: Int?, query: String?, limit: Int): ShortVideoState? {
        return withContext(Dispatchers.IO) {
            try {
                val location = locationRepository.getCachedLocation()
                val data = api.getShortVideos(
                    page,
                    categoryId,
                    query,
                    limit,
                    location.latitude.toString(),
                    location.longitude.toString()
                )
                videoMapper.mapVideoGroup(data)
            } catch (e: Throwable) {
                // Every Throwable is caught here, including failures in mapVideoGroup. A null
                // result therefore does not show which step failed.
                reportError(e)
                null
            }
        }
    }

    override suspend fun fetchMenus(): List<Brand> {
        val data = withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getBrands(
                location.latitude.toString(),
                location.longitude.toString()
            )
        }.data ?: emptyList()
        // Mapping runs outside IO. Null data has already become an empty list, so this returns an
        // empty list.
        return data.map(brandMapper::map)
    }
}
