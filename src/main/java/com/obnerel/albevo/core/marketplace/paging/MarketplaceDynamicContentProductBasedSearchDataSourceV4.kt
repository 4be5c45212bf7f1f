/*
 * Pages product blocks for a category filter by calling the dynamic content V4 endpoint with the
 * device's cached location and mapping each response into a BlockList. Paging hands load an
 * integer page key; load turns it into an offset, makes the request through getDynamicContent, and
 * turns the Result into a Page or an Error. A pagination token is kept in nextCursor between loads
 * and sent with the next request.
 */
package com.obnerel.albevo.core.marketplace.paging

import android.location.Location
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.marketplace.data.MarketplaceApi
import app.marketplace.dto.FeedProductsRequestDto
import app.marketplace.dto.SortDirectionDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import logging.ErrorLogger
import marketplace.mapper.MarketplaceCategoryMapper
import app.catalog2.BlockList
import app.catalog2.CategoryFilter
import app.catalog.model.ProductItem

internal class MarketplaceDynamicContentProductBasedSearchDataSourceV4(
    private val requestParams: CategoryFilter,
    private val locationRepository: LocationRepository,
    private val api: MarketplaceApi,
    private val marketplaceMapper: MarketplaceCategoryMapper
) : PagingSource<Int, ProductItem>() {

    /**
     * Set from the title of the last successful response and sent as the pagination token on the
     * next load; it is shared across loads, so it assumes they run in order.
     */
    private var nextCursor: String? = null

    override fun getRefreshKey(state: PagingState<Int, ProductItem>): Int? {
        // Uses the page nearest the anchor: its prevKey plus one, or else its nextKey minus one.
        // For example, a nearest page with prevKey 2 gives refresh key 3.
        return state.anchorPosition?.let { anchorPosition ->
            return state.closestPageToPosition(anchorPosition)?.prevKey?.inc()
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.dec()
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductItem> {
        // A null key means an initial load or a refresh, so the token from an earlier list is
        // dropped.
        if (params.key == null)
            nextCursor = null

        // Pages count from 0. With key 3 and loadSize 20, the offset is 60 and the previous key is
        // 2.
        val currentPage = params.key ?: 0
        val previousPage = if (currentPage > 0) currentPage - 1 else null

        val responseResult = getDynamicContent(
            requestParams,
            nextCursor,
            currentPage * params.loadSize,
            params.loadSize
        )

        if (responseResult.isSuccess) {
            val response = responseResult.getOrNull()
                ?: return LoadResult.Error(Exception("Data is null"))
            nextCursor = response.title
            return LoadResult.Page(
                response.blocks,
                previousPage,
                if (response.blocks.isNotEmpty()) currentPage + 1 else null
            )
        } else {
            // Any failure is logged and returned as an Error; a generic exception stands in when
            // none was captured.
            val e = responseResult.exceptionOrNull()
            ErrorLogger.d(e ?: Exception("Data is null"))

            return LoadResult.Error(e ?: Exception("Data is null"))
        }
    }

    private suspend fun getDynamicContent(
        requestParams: CategoryFilter,
        nextCursor: String?,
        offset: Int,
        limit: Int
    ): Result<BlockList> =
        withContext(Dispatchers.IO) {
            // Failures from location lookup, the network call and mapping all end up in the
            // Result.
            runCatching {
                val location: Location = locationRepository.getCachedLocation()

                val feedProductsRequestDto = FeedProductsRequestDto(
                    feedId = requestParams.categoryId,
                    searchTerm = requestParams.label,
                    fastFilters = requestParams.fastFiltersOrNull,
                    filterTags = requestParams.selectedIds,
                    minPrice = requestParams.sizeRange?.first,
                    maxPrice = requestParams.sizeRange?.second,
                    paginationToken = nextCursor,
                    pageSize = limit,
                    endlessProductBlockSize = requestParams.maxItems,
                    offset = offset,
                    sortingParameters = requestParams.ranges
                        ?.map { SortDirectionDto(it.min, it.max) },
                )

                val response = api.getDynamicContentV4(
                    feedProductsRequestDto,
                    location.latitude.toString(),
                    location.longitude.toString()
                )

                marketplaceMapper.mapToBlockList(response)
            }.onFailure {
                // Only mapping failures are also reported to Crashlytics here; load logs every
                // failure.
                if (it is MappingException) {
                    ErrorLogger.d(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
}
