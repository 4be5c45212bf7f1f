/*
 * Loads merchants page by page for the launcher's list source and maps each backend item to a
 * MerchantsListWithProduct. Keys are zero-based page numbers, and each page asks for ten items
 * starting at page times ten. The launcher type decides between the food-court request and the
 * branch-list request. Failures go to onError and come back as an error result, while cancellation
 * propagates.
 */
package com.albevo.feature_merchants_map.presentation.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendMessageException
import foodcourt.model.FoodCourtMapRequest
import foodcourt.model.FoodCourtMerchants
import foodcourt.model.GardeVexRequest
import evvino.domain.EvviNoRepository
import kotlin.coroutines.cancellation.CancellationException

internal class MerchantsListPagingSource(
    private val launcher: MerchantsListLauncher,
    private val evviNoUseCase: EvviNoRepository,
    private val merchantsListMapper: MerchantsListMapper,
    private val onError: suspend (Throwable) -> Unit,
) : PagingSource<Int, MerchantsListWithProduct>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MerchantsListWithProduct> {
        // A null key means the initial load, which starts at page 0.
        val pageNumber = params.key ?: 0
        return try {
            val response = fetchMerchants(pageSize, pageNumber)
            val data = response.items.map(merchantsListMapper::map)
            // Paging stops at the first empty page; page 2 gets prevKey 1, while pages 0 and 1 get
            // none.
            LoadResult.Page(
                data = data,
                prevKey = if (pageNumber - 1 > 0) pageNumber - 1 else null,
                nextKey = if (response.items.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an error page or reported
            // to onError.
            throw e
        } catch (e: Exception) {
            onError(e)
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh always restarts from the first page, whatever the scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, MerchantsListWithProduct>): Int = 0

    @Throws(BackendMessageException::class)
    private suspend fun fetchMerchants(limit: Int, pageNumber: Int): FoodCourtMerchants {
        // The offset is pageNumber times limit, so page 3 with limit 10 requests items 30 to 39.
        return when (val type = launcher.type) {
            is MerchantsListLauncher.Type.FoodCourt -> evviNoUseCase.fetchMerchantDetails(
                request = FoodCourtMapRequest(
                    type.foodCourtId,
                    limit,
                    pageNumber * limit,
                    type.filters,
                    launcher.location?.toDomainLocation()
                )
            )
            is MerchantsListLauncher.Type.MerchantsList -> evviNoUseCase.fetchCategories(
                request = GardeVexRequest(
                    type.branchIds,
                    limit,
                    pageNumber * limit,
                    launcher.location?.toDomainLocation()
                )
            )
        }
    }

    private fun LatitudeLongitude.toDomainLocation(): Coordinates = Coordinates(latitude, longitude)

    companion object {
        private const val pageSize = 10
    }
}
