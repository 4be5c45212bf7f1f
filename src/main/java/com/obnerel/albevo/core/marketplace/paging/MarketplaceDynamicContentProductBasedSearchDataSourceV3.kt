/*
 * Pages products for a category filter by building the search request itself instead of going
 * through a repository. getDynamicContent reads the cached location and copies the filter fields
 * into a request DTO. It calls the API on the IO dispatcher and maps the response to a BlockList,
 * with any failure wrapped in a Result. load turns that Result into paging pages keyed by a
 * zero-based index and carries the response token between calls. getRefreshKey resolves the
 * anchor's page, trying nextKey before prevKey.
 */
package com.obnerel.albevo.core.marketplace.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.catalog.model.ProductItem
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.marketplace.data.MarketplaceApi
import app.catalog2.BlockList
import app.catalog2.MarketplaceCategoryFilter
import app.marketplace.dto.MarketplaceProductsRequestDto
import app.marketplace.dto.SortDirectionDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import logging.ErrorLogger
import marketplace.mapper.MarketplaceCategoryMapper

class MarketplaceDynamicContentProductBasedSearchDataSourceV3(
    private val requestParams: MarketplaceCategoryFilter,
    private val locationRepository: LocationRepository,
    private val api: MarketplaceApi,
    private val marketplaceMapper: MarketplaceCategoryMapper,
) : PagingSource<Int, ProductItem>() {
    // Token from the last loaded page, sent with the next request; cleared on refresh
    private var pageToken: String? = null

    /**
     * Returns the mapped block list for one page, and never throws. Every exception raised while
     * reading the location, calling the API or mapping comes back as Result.failure.
     */
    private suspend fun getDynamicContent(
        requestParams: MarketplaceCategoryFilter,
        pageToken: String?,
        offset: Int,
        limit: Int
    ): Result<BlockList> =
        withContext(Dispatchers.IO) {
            // Reading the location sits inside the try, so a failure there also becomes a failed
            // Result.
            try {
                val location = locationRepository.getCachedLocation()
                // The first value of sizeRange goes to minPrice and the second to maxPrice. Each
                // entry of ranges becomes a SortDirectionDto built from its min and max, and a
                // null range leaves both price bounds and the sorting parameters null.
                val request =
                    MarketplaceProductsRequestDto(
                        marketplaceCategoryId = requestParams.marketplaceCategoryId,
                        searchTerm = requestParams.label,
                        fastFilters = requestParams.fastFiltersOrNull,
                        filterTags = requestParams.selectedIds,
                        minPrice = requestParams.sizeRange?.first,
                        maxPrice = requestParams.sizeRange?.second,
                        paginationToken = pageToken,
                        sortingParameters = requestParams.ranges?.map { SortDirectionDto(it.min, it.max) },
                        endlessProductBlockSize = requestParams.maxItems,
                        offset = offset,
                        pageSize = limit,
                    )
                // The coordinates are sent as strings made with toString on the cached values.
                val dynamicContentV3 =
                    api.getDynamicContentV3(
                        product = request,
                        latitude = location.latitude.toString(),
                        longitude = location.longitude.toString(),
                    )
                Result.success(marketplaceMapper.mapToBlockList(dynamicContentV3))
            } catch (e: Throwable) {
                // Only mapping failures are logged here and reported to Crashlytics. load's
                // onFailure logs every failure again through ErrorLogger.
                if (e is MappingException) {
                    ErrorLogger.d(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                Result.failure(e)
            }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductItem> {
        // A null key starts a new paging pass, so the token from the previous pass is cleared
        // before the first request.
        if (params.key == null) {
            pageToken = null
        }

        val pageIndex = params.key ?: 0
        // Index 0 has no prevKey, so paging backward ends at the first page.
        val prevKey = if (pageIndex > 0) pageIndex - 1 else null

        // The offset is the page index times the load size. Index 2 with a load size of 30 asks
        // for items starting at 60.
        return getDynamicContent(
            requestParams,
            pageToken,
            pageIndex.times(params.loadSize),
            params.loadSize,
        ).fold(
            onSuccess = { data ->
                if (data != null) {
                    // The response title is kept and sent as the pagination token on the next
                    // load.
                    pageToken = data.title
                    LoadResult.Page(
                        data = data.blocks,
                        prevKey = prevKey,
                        nextKey =
                            if (data.blocks.isNotEmpty()) {
                                pageIndex.plus(1)
                            } else {
                                null
                            },
                    )
                } else {
                    // A successful Result with null data still becomes an error page.
                    LoadResult.Error(Exception("Data is null"))
                }
            },
            onFailure = { error ->
                ErrorLogger.d(error)
                LoadResult.Error(error ?: Exception("Data is null"))
            },
        )
    }

    /**
     * Picks the key of the anchor's own page via nextKey minus one, or falls back to
     * prevKey plus one.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductItem>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state
                    .closestPageToPosition(anchorPosition)
                    ?.prevKey
                    ?.plus(1)
        }
}
