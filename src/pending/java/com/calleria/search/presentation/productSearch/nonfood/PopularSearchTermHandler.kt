/*
 * Function value that forwards each popular search term to the view model.
 */
package com.calleria.search.presentation.productSearch.nonfood

internal class PopularSearchTermHandler(private val viewModel: CommerceProductSearchViewModel) : (String) -> Unit {
    override fun invoke(term: String) {
        viewModel.onPopularSearchTerm(term)
    }
}
