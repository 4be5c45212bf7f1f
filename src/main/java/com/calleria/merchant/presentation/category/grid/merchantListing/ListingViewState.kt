/*
 * The three screen states of the listing: results shown, no results, or an error.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

sealed class ListingViewState {

    data object ListingState : ListingViewState()

    data object NoResultState : ListingViewState()

    data object ErrorState : ListingViewState()
}
