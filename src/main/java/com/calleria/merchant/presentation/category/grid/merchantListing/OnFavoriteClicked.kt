/*
 * Handles a merchant favorite toggle: persists or removes the favorite, updates that item's
 * selection, then marks favorites as changed.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

suspend fun onFavoriteClicked(
    viewModel: GridMerchantListingViewModel,
    checkoutGroupId: String,
    position: Int,
    isChecked: Boolean
) {
    if (isChecked) {
        // Saving also records the current category, while removal needs only the checkout group
        // id.
        viewModel.favoriteMerchantsUseCase.saveFavoriteMerchant(
            checkoutGroupId,
            viewModel.categoryId
        )
    } else {
        viewModel.favoriteMerchantsUseCase.removeFavoriteMerchant(
            checkoutGroupId
        )
    }

    viewModel.updateMerchantSelection(
        checkoutGroupId,
        position,
        isChecked
    )

    // Set last, so it is reached only if both earlier calls return without throwing.
    viewModel.userStore.isFavoritesChanged = true
}
