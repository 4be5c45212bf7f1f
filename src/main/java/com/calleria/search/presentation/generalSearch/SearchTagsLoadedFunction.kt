/*
 * Passes loaded filter tags unchanged to the view model's onSearchTagsLoaded, so callers need only
 * this object.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.FilterTag

class SearchTagsLoadedFunction(

    private val viewModel: GeneralSearchViewModel
) {

    fun onSearchTagsLoaded(tags: List<FilterTag>) {
        viewModel.onSearchTagsLoaded(tags)
    }
}
