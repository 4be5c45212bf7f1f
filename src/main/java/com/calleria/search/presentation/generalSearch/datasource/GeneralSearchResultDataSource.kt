/*
 * Serves general search results to Paging 3, keyed by a page index that starts at 0. The first
 * load, with a null key, reports progress through loadedCallback, runs loadInitial with the term,
 * category, filter and tags, then passes the returned tags to onSearchTagsLoaded. Later loads call
 * loadRange with no arguments, so they continue from whatever the same delegate instance kept from
 * loadInitial. Failures become LoadResult.Error.
 */
package com.calleria.search.presentation.generalSearch.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.catalog.FilterTag
import app.store.factory.GeneralSearchUseCase
import app.ui.listing.ListRowType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.albevo.featuretoggle.FeatureManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class GeneralSearchResultDataSource(
    generalSearchUseCase: GeneralSearchUseCase,
    improvementsEnabled: Boolean,
    coroutineScope: CoroutineScope,
    featureManager: FeatureManager,
    private val term: String,
    private val categoryId: Int?,
    private val filter: FastFilter,
    private val tags: List<Int>,
    private val loadedCallback: ((List<ListRowType>?, Boolean, String, Int?) -> Unit),
    private val onSearchError: (Throwable) -> Unit,
    private val onSearchTagsLoaded: (List<FilterTag>) -> Unit,
) : PagingSource<Int, ListRowType>() {

    private val paginationDelegate = SearchResultPaginationDelegate(
        generalSearchUseCase = generalSearchUseCase,
        improvementsEnabled = improvementsEnabled,
        coroutineScope = coroutineScope,
        featureManager = featureManager,
    )

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListRowType> {
        val page = params.key ?: 0

        // Page 0 has no previous page, and page 3 gives 2.
        val prevKey = if (page > 0) page - 1 else null

        // A null key marks the initial or refresh load; any other key is an append.
        return if (params.key != null) {
            try {
                val items = paginationDelegate.loadRange()
                // An empty page sets nextKey to null, which stops further appends.
                LoadResult.Page(
                    data = items,
                    prevKey = prevKey,
                    nextKey = if (items.isNotEmpty()) page + 1 else null,
                )
            } catch (exception: Exception) {
                // Append failures are returned only to Paging and never reach onSearchError.
                LoadResult.Error(exception)
            }
        } else {
            // Called with null items and true before the request, then again with the items and
            // false once it succeeds.
            loadedCallback.invoke(
                null,
                true,
                term,
                categoryId,
            )
            try {
                val result = paginationDelegate.loadInitial(
                    term = term,
                    categoryId = categoryId,
                    filter = filter,
                    tagIds = tags,
                )
                loadedCallback.invoke(
                    result.items,
                    false,
                    term,
                    categoryId,
                )
                onSearchTagsLoaded.invoke(result.tags)
                LoadResult.Page(
                    data = result.items,
                    prevKey = prevKey,
                    nextKey = if (result.items.isNotEmpty()) page + 1 else null,
                )
            } catch (exception: Exception) {
                // The coroutines CancellationException is this same type, so a cancelled scope is
                // not reported as a search error.
                if (exception !is CancellationException) {
                    onSearchError(exception)
                }
                LoadResult.Error(exception)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ListRowType>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)
        // The anchor page's key is derived from a neighbour: prevKey 2 gives 3, and the first page
        // (prevKey null, nextKey 1) gives 0.
        return closestPage?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)
            ?.nextKey?.minus(1)
    }
}
