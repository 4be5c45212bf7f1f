/*
 * Serves search suggestions as one page of list rows for the Paging library. While the source is
 * alive, it records each query emitted by the query state flow through the handler, and it stops
 * recording when the source is invalidated. A load collects the handler's suggestion stream,
 * telling the callback about loading and errors on the main thread. It stops at the first success
 * or error, and maps a success into rows using the current query term.
 */
package com.calleria.search.presentation.generalSearch.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui.listing.ListRowType
import app.injection.cache.SearchItemMapper
import app.result.Result2 as GlobalSearchSuggestionState
import app.search.suggestion.SearchSuggestionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * The callback is called as (false, true, null) while loading, as (false, null, exception) on
 * error, and as (rows.isEmpty(), false, null) after a success.
 */
class GeneralSearchSuggestionDataSource(
    private val suggestionUseCase: SearchSuggestionHandler,
    private val coroutineScope: CoroutineScope,
    private val suggestionState: StateFlow<SearchQuery>,
    private val suggestionItemMapper: SearchItemMapper,
    private val loadedCallback: (Boolean?, Boolean?, Throwable?) -> Unit,
) : PagingSource<Int, ListRowType>(){

    init {
        listenChanges()
    }

    private fun listenChanges(){
        // A StateFlow replays its current value, so the current query is recorded as soon as
        // collection starts.
        suggestionState.onEach {
            suggestionUseCase.recordSearch(it.term, it.categoryId)
        }.launchIn(coroutineScope).also { job ->
            registerInvalidatedCallback { job.cancel() }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListRowType> {
        var result: GlobalSearchSuggestionState? = null
        // Collect until the first success or error arrives, then stop collecting
        suggestionUseCase.suggestions.onEach {
            if (it is GlobalSearchSuggestionState.Loading) {
                withContext(Dispatchers.Main) {
                    loadedCallback(false, true, null)
                }
            }
        }.onEach {
            if (it is GlobalSearchSuggestionState.Error) {
                withContext(Dispatchers.Main) {
                    loadedCallback(false, null, it.exception)
                }
            }
        }.filter { it is GlobalSearchSuggestionState.Success || it is GlobalSearchSuggestionState.Error }
            .onEach {
                // Keeps only the first success or error, even if another value arrives before
                // cancellation takes effect.
                result = result ?: it
                // Cancelling the collecting coroutine ends the launched job, which lets join
                // return.
                currentCoroutineContext().cancel()
            }.launchIn(CoroutineScope(currentCoroutineContext() + Dispatchers.IO)).join()

        // The else branch covers a stream that completes without ever emitting a success or error.
        return when(result){
            is GlobalSearchSuggestionState.Success ->{
                val rows = suggestionItemMapper.map(
                    result!!,
                    suggestionState.value.term
                )

                loadedCallback(rows.isEmpty(), false, null)
                // Null prevKey and nextKey make this the only page, so no further loads are
                // requested.
                LoadResult.Page(
                    data = rows,
                    prevKey = null,
                    nextKey = null
                )
            }
            is GlobalSearchSuggestionState.Error ->{
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
            else ->{
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
        }
    }

    /**
     * Every page has null keys, so this resolves to null, for example with anchorPosition 3.
     */
    override fun getRefreshKey(state: PagingState<Int, ListRowType>): Int? {
        return state.anchorPosition?.let {anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.minus(1)
        }
    }

}
