/*
 * Passes a page of result rows, the loading flag, the next-page link and the total count, in that
 * order, straight to the view model's onResultLoadingData.
 */
package com.calleria.search.presentation.generalSearch

import app.ui.listing.ListRowType

class ResultLoadingFunction(

    private val viewModel: GeneralSearchViewModel

) {

    fun onResultLoadingData(
        displayResult: List<ListRowType>?,
        isLoading: Boolean,
        nextPageLink: String,
        totalResults: Int?
    ) {
        viewModel.onResultLoadingData(
            displayResult,
            isLoading,
            nextPageLink,
            totalResults
        )
    }
}
