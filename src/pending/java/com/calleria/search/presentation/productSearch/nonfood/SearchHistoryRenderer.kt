/*
 * Suspending function value that hands each search history resource to the fragment, unfiltered,
 * for rendering.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.calleria.utils.model.Resource
import history.model.HistoryItem

/** Renderer for search history results. */
internal class SearchHistoryRenderer(private val fragment: CommerceProductSearchFragment) : suspend (Resource<List<HistoryItem>>) -> Unit {
    override suspend fun invoke(results: Resource<List<HistoryItem>>) = fragment.renderSearchHistory(results)
}
