/*
 * Supplies paged country items for a selection list by fetching pages of 20 through a
 * ScheduleFetcher and mapping each result with CountryItemMapper. Each request carries the
 * launcher type, translated into an enabled flag, and the search term. The first page's items are
 * also passed to onInitial on the main dispatcher. Failures go to onError and become an error
 * result, while cancellation is rethrown.
 */
package com.albevo.feature_country.presentation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.albevo.feature_country_contract.CountryItem
import com.albevo.feature_country_contract.SelectCountryLauncher
import countries.SearchParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import schedule.fetch.ScheduleFetcher
import kotlin.coroutines.cancellation.CancellationException

class SelectCountryPagingSource(
    private val launcher: SelectCountryLauncher,
    private val getCountriesUseCase: ScheduleFetcher,
    private val mapper: CountryItemMapper,
    private val searchTerm: String,
    private val onError: suspend (Throwable) -> Unit,
    private val onInitial: (List<CountryItem>) -> Unit,
) : PagingSource<Int, CountryItem>() {

    /**
     * Every refresh restarts from page 0, whatever the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, CountryItem>): Int {
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CountryItem> {
        val currentPage = params.key ?: 0

        return try {
            val countries = loadPage(20, currentPage)
            if (currentPage == 0) {
                withContext(Dispatchers.Main) {
                    onInitial(countries)
                }
            }
            // An empty page sets nextKey to null, which ends appending; otherwise page 2 yields
            // next key 3.
            LoadResult.Page(
                data = countries,
                prevKey = (currentPage - 1).takeIf { it > 0 },
                nextKey = (currentPage + 1).takeIf { countries.isNotEmpty() }
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported through onError as a load
            // failure.
            throw e
        } catch (e: Exception) {
            onError(e)
            LoadResult.Error(e)
        }
    }

    private suspend fun loadPage(pageSize: Int, it: Int): List<CountryItem> {
        val request = SearchParams(
            enabled = when (launcher.type) {
                // REQUEST asks for enabled = false and WHITELIST for enabled = true.
                SelectCountryLauncher.Type.REQUEST -> false
                SelectCountryLauncher.Type.WHITELIST -> true
            },
            page = it,
            pageSize = pageSize,
            searchTerm = searchTerm,
        )
        return getCountriesUseCase.fetchSchedule(request)
            .countries.map(mapper::toCountryItem)
    }
}
