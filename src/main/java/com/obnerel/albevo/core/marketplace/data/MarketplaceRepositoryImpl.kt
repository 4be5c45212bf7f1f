/*
 * Implements the marketplace repository by fetching catalog, settings and search data from
 * MarketplaceApi and turning the responses into domain models with four mappers. Every network
 * call first reads the cached location from LocationRepository, sends latitude and longitude as
 * strings, and runs on Dispatchers.IO. One-shot calls return a Result: any thrown error is passed
 * to the Crashlytics helper and then returned as a failure. The two paged methods wrap Pager
 * around data sources that receive the same api, location repository and mapper.
 * loadGlobalSettings writes color tokens, category ids and the category item into
 * MarketplacePreferences, which getCategoryIds and category later read back.
 */
package com.obnerel.albevo.core.marketplace.data

import logging.ErrorLogger
import app.catalog.model.ProductItem
import app.catalog2.BlockList
import app.catalog2.CategoryFilter
import app.catalog2.CategoryPage
import app.catalog2.CategoryWithFastFilters
import app.catalog2.CategoryWithFeeds
import app.catalog2.FastButtonList
import app.catalog2.FilterSelection
import app.catalog2.ItemGroup
import app.catalog2.MarketplaceCategoryFilter
import app.catalog2.MarketplaceCategoryRef
import app.marketplace.MarketplaceRepository
import app.marketplace.dto.MarketplaceProductsRequestDto
import app.marketplace.dto.SortDirectionDto
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import com.obnerel.albevo.core.marketplace.paging.MarketplaceDynamicContentProductBasedSearchDataSourceV3
import com.obnerel.albevo.core.marketplace.paging.MarketplaceDynamicContentProductBasedSearchDataSourceV4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import location.LocationRepository
import marketplace.mapper.CategoryPageMapper
import marketplace.mapper.GaldaDorBlockMapper
import marketplace.mapper.MarketplaceCategoryMapper
import marketplace.mapper.MarketplacePageMapper

/**
 * The mapper fields are not interchangeable. fetchCategoryDetails uses marketplaceMapperV2,
 * fetchStoreDetails uses marketplaceMapperV3 and fetchCategories uses
 * marketplaceUserPreferencesMapper. All other mapping, including in the paging sources, goes
 * through marketplaceMapper.
 */
class MarketplaceRepositoryImpl(
    private val api: MarketplaceApi,
    private val locationRepository: LocationRepository,
    private val marketplaceMapper: MarketplaceCategoryMapper,
    private val marketplaceMapperV2: MarketplacePageMapper,
    private val marketplaceMapperV3: CategoryPageMapper,
    private val marketplaceUserPreferencesMapper: GaldaDorBlockMapper,
    private val marketplacePrefs: MarketplacePreferences,
) : MarketplaceRepository {

    // Only mapping failures are logged and reported
    private fun Throwable.postExpectExceptionToCrashlytics() {
        if (this is MappingException) {
            ErrorLogger.log(this)
            // The error goes to ErrorLogger first and is then recorded as a non-fatal in
            // Crashlytics, whether or not the caller later handles the failure.
            FirebaseCrashlytics.getInstance().recordException(this)
        }
    }

    /**
     * Reads the ids stored by loadGlobalSettings; a null from preferences becomes an empty set, so
     * callers never handle null.
     */
    override fun getCategoryIds(): Set<Int> = marketplacePrefs.getApplicableCategoryIds() ?: emptySet()

    /**
     * Takes the category id as a String, unlike fetchProducts and getStaticContent, which take an
     * Int; the id is forwarded unchanged to getUserPreferences.
     */
    override suspend fun fetchCategories(categoryId: String): Result<FastButtonList> = withContext(Dispatchers.IO) {
        try {
            // The location read sits inside try, so a failure to obtain it comes back as
            // Result.failure, just like a network or mapping error. Coordinates are sent in their
            // toString form, e.g. 52.5 becomes "52.5".
            val location = locationRepository.getCachedLocation()
            val response = api.getUserPreferences(
                categoryId = categoryId,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
            Result.success(marketplaceUserPreferencesMapper.mapGaldaDorBlock(response))
        } catch (exception: Throwable) {
            // The exception is reported first and the same instance is then wrapped, so the caller
            // receives the original Throwable inside Result.failure.
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    /**
     * Offset-based paging. offset and pageSize are passed positionally to getProductList, so their
     * order must match that signature.
     */
    override suspend fun fetchProducts(
        categoryId: Int,
        offset: Int,
        pageSize: Int,
    ): Result<ItemGroup> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            val response = api.getProductList(
                categoryId,
                offset,
                pageSize,
                location.latitude.toString(),
                location.longitude.toString(),
            )
            Result.success(marketplaceMapper.mapToItemGroup(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    override suspend fun getDynamicContent(
        filter: FilterSelection,
        offset: Int,
        pageSize: Int,
    ): Result<BlockList> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            // The optional filter parts fastFiltersOrNull and tagsIdsOrNull are sent as null when
            // absent, not as empty values. The arguments are positional, so their order must match
            // the api method.
            val response = api.getDynamicContent(
                filter.categoryId,
                filter.isDefault,
                filter.fastFiltersOrNull,
                filter.tagsIdsOrNull,
                offset,
                pageSize,
                location.latitude.toString(),
                location.longitude.toString(),
            )
            Result.success(marketplaceMapper.mapToBlockList(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    /**
     * Pager calls pagingSourceFactory each time it needs a fresh source, e.g. after invalidation,
     * so the lambda builds a new V4 source on every call, all capturing the same categoryFilter.
     * With pageSize 10, initialLoadSize 10 and prefetchDistance 5, the first load fetches 10
     * items. The next page is requested once the user comes within 5 items of the loaded end, e.g.
     * around item 5 of 10.
     */
    override fun getPagedProducts(
        categoryFilter: CategoryFilter
    ): Flow<PagingData<ProductItem>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            initialLoadSize = 10,
            prefetchDistance = 5,
        ),
        pagingSourceFactory = {
            MarketplaceDynamicContentProductBasedSearchDataSourceV4(
                requestParams = categoryFilter,
                locationRepository = locationRepository,
                api = api,
                marketplaceMapper = marketplaceMapper,
            )
        }
    ).flow

    /**
     * Uses the same paging config as getPagedProducts but is backed by the V3 source and a
     * MarketplaceCategoryFilter; editing one config does not change the other.
     */
    override fun getPagedSearchResults(
        filter: MarketplaceCategoryFilter
    ): Flow<PagingData<ProductItem>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            initialLoadSize = 10,
            prefetchDistance = 5,
        ),
        pagingSourceFactory = {
            MarketplaceDynamicContentProductBasedSearchDataSourceV3(
                requestParams = filter,
                locationRepository = locationRepository,
                api = api,
                marketplaceMapper = marketplaceMapper,
            )
        }
    ).flow

    /**
     * Unlike the other suspend methods, this one returns nothing. Any failure is reported by the
     * helper and then swallowed, so the preferences keep whatever they already held.
     */
    override suspend fun loadGlobalSettings() {
        withContext(Dispatchers.IO) {
            try {
                val location = locationRepository.getCachedLocation()
                val response = api.getSettings(
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString(),
                )
                // Mapping runs before any write, so a mapping failure leaves all three preferences
                // untouched.
                val colorSettings = marketplaceMapper.mapColorSettings(response)

                marketplacePrefs.setColorTokens(colorSettings.colorSettings)
                // toSet drops duplicates, e.g. ids [4, 4, 7] are stored as {4, 7}. The writes run
                // in order, so if a later setter throws, the earlier writes stay applied.
                marketplacePrefs.setApplicableCategoryIds(colorSettings.applicableCategoryIds.toSet())
                marketplacePrefs.setMarketplaceCategoryItem(colorSettings.category)
            } catch (exception: Throwable) {
                exception.postExpectExceptionToCrashlytics()
            }
        }
    }

    override suspend fun searchProducts(
        filters: MarketplaceCategoryFilter,
        paginationToken: String?,
        offset: Int,
        pageSize: Int,
    ): Result<BlockList> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            // sizeRange supplies the two sort fields through first and second; when it is null,
            // both are sent as null.
            val sort = filters.sizeRange
            // Each range maps min to sortId and max to directionId, e.g. min 3 and max 1 become
            // SortDirectionDto(sortId = 3, directionId = 1). Null ranges send a null list, not an
            // empty one.
            val request = filters.ranges?.map { range ->
                SortDirectionDto(
                    sortId = range.min,
                    directionId = range.max
                )
            }
            // The request DTO is built positionally, so these eleven arguments must stay in the
            // order of MarketplaceProductsRequestDto's constructor. paginationToken is passed as
            // given, including null, alongside offset and pageSize.
            val response = api.getDynamicContentV3(
                product = MarketplaceProductsRequestDto(
                    filters.marketplaceCategoryId,
                    filters.label,
                    filters.fastFiltersOrNull,
                    filters.selectedIds,
                    sort?.first,
                    sort?.second,
                    paginationToken,
                    request,
                    filters.maxItems,
                    offset,
                    pageSize,
                ),
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString(),
            )
            Result.success(marketplaceMapper.mapToBlockList(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    /**
     * Reads preferences on every access instead of holding a value in this class.
     */
    override val category: MarketplaceCategoryItem? get() = marketplacePrefs.getMarketplaceCategoryItem()

    /**
     * Uses only marketplaceCategoryId from the ref and sends no paging or filter parameters.
     */
    override suspend fun getTopDynamicContentV2(category: MarketplaceCategoryRef): Result<BlockList> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            val response = api.getTopDynamicContentV2(
                categoryId = category.marketplaceCategoryId,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
            Result.success(marketplaceMapper.mapToBlockList(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    /**
     * Calls the V2 static endpoint and maps through marketplaceMapperV2 to get a
     * CategoryWithFastFilters.
     */
    override suspend fun fetchCategoryDetails(categoryId: String): Result<CategoryWithFastFilters> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            val response = api.getStaticContentV2(
                categoryId = categoryId,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
            Result.success(marketplaceMapperV2.mapToCategoryPage(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    /**
     * Has the same shape as fetchCategoryDetails, but calls the V3 static endpoint and maps with
     * marketplaceMapperV3 into a CategoryWithFeeds.
     */
    override suspend fun fetchStoreDetails(categoryId: String): Result<CategoryWithFeeds> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            val response = api.getStaticContentV3(
                categoryId = categoryId,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
            Result.success(marketplaceMapperV3.mapToCategoryPage(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    /**
     * Takes an Int id and calls the unversioned static endpoint, mapped by marketplaceMapper into
     * a CategoryPage.
     */
    override suspend fun getStaticContent(categoryId: Int): Result<CategoryPage> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            val response = api.getStaticContent(
                categoryId = categoryId,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
            Result.success(marketplaceMapper.mapToCategoryPage(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    /**
     * Sends the same filter fields as getDynamicContent but no offset or pageSize, so it returns a
     * single unpaged block list.
     */
    override suspend fun getTopDynamicContent(
        filter: FilterSelection
    ): Result<BlockList> = withContext(Dispatchers.IO) {
        try {
            val location = locationRepository.getCachedLocation()
            val response = api.getTopDynamicContent(
                filter.categoryId,
                filter.isDefault,
                filter.fastFiltersOrNull,
                filter.tagsIdsOrNull,
                location.latitude.toString(),
                location.longitude.toString()
            )
            Result.success(marketplaceMapper.mapToBlockList(response))
        } catch (exception: Throwable) {
            exception.postExpectExceptionToCrashlytics()
            Result.failure(exception)
        }
    }

    private companion object
}
