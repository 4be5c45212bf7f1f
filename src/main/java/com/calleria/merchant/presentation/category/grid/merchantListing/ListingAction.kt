/*
 * Closed set of events the listing screen can raise, so a when over them can be exhaustive.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem

sealed interface ListingAction {
    data class ToMerchantItem(val item: NfvMerchantItem) : ListingAction

    /**
     * Carries the card's adapter position together with its new favorite flag.
     */
    data class UpdateFavorite(
        val itemPosition: Int,
        val isFavorite: Boolean
    ) : ListingAction

    data object ToSearch : ListingAction

    data object ToBack : ListingAction

    data object ToLoginPage : ListingAction

    data object ToLoginRequiredDialog : ListingAction

    /**
     * A plain class, so each instance equals only itself.
     */
    class EmptyAction : ListingAction
}
