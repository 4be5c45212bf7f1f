/*
 * Loads car models or colors page by page for Paging 3. Each page key becomes an offset request to
 * the use case, and the launcher's type picks whether models or colors are requested. The mapper
 * turns the reply into selectable items, which come back as a LoadResult.Page. An empty page stops
 * further appending, and any failure goes to onError before it comes back as a LoadResult.Error.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest
import taldeTec.TaldeTecCarModelsUseCase
import kotlin.coroutines.cancellation.CancellationException

class AddCarModelPagingSource(
    private val launcher: AddCarModelLauncher,
    private val taldeTecCarUseCase: TaldeTecCarModelsUseCase,
    private val mapper: CarModelMapper,
    private val searchTerm: String,
    private val onError: suspend (Throwable) -> Unit
) : PagingSource<Int, CarSelectableItem>() {

    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * A refresh always starts again at page 0, wherever the list had scrolled to.
     */
    override fun getRefreshKey(state: PagingState<Int, CarSelectableItem>): Int = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CarSelectableItem> {
        val page: Int = params.key ?: 0

        return try {
            val response = loadPage(pageSize = PAGE_SIZE, page = page)
            val prevKey: Int? = if ((page - 1) <= 0) null else page - 1
            // An empty reply marks the end of the list, so no later page is requested.
            val afterKey: Int? = if (response.isNotEmpty()) page + 1 else null

            LoadResult.Page(response, prevKey, afterKey)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a dropped load is neither passed to onError nor
            // shown as an error.
            throw e
        } catch (e: Exception) {
            onError.invoke(e)
            LoadResult.Error(e)
        }
    }

    private suspend fun loadPage(pageSize: Int, page: Int): List<CarSelectableItem> {
        // Keys count pages, not items: page 2 with a page size of 20 gives offset 40.
        val offset = page * pageSize
        val type = when (launcher.type) {
            AddCarModelLauncher.Type.Model -> TaldeTecCarModelsRequest.Type.MODEL
            AddCarModelLauncher.Type.Color -> TaldeTecCarModelsRequest.Type.COLOR
        }
        val request = TaldeTecCarModelsRequest(
            pageSize = pageSize,
            pageOffset = offset,
            searchTerm = searchTerm,
            isTopRated = false,
            type = type
        )
        val response = taldeTecCarUseCase.execute(request)
        return mapper.toCarSelectableItems(response)
    }
}
