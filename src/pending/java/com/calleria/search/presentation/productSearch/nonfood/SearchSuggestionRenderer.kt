/*
 * Suspending function value that passes each suggestion list resource to the fragment, unfiltered,
 * for rendering.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.calleria.utils.model.Resource
import list.ListItem

/** Renderer for search suggestions. */
internal class SearchSuggestionRenderer(private val fragment: CommerceProductSearchFragment) : suspend (Resource<List<ListItem>>) -> Unit {
    override suspend fun invoke(results: Resource<List<ListItem>>) = fragment.renderSearchSuggestion(results)
}
