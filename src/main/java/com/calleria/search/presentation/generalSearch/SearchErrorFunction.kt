/*
 * Hands a search error, null included, to the view model's onSearchError.
 */
package com.calleria.search.presentation.generalSearch

class SearchErrorFunction(

    private val viewModel: GeneralSearchViewModel
) {

    fun onSearchError(error: Throwable?) {
        viewModel.onSearchError(error)
    }
}
