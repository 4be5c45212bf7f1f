/*
 * Wraps the view model's favorite-product handler as a no-argument click callback.
 */
package com.calleria.merchantPage.presentation.commerce

private fun favoriteProductClickAction(viewModel: CommerceMerchantPageViewModel): () -> Unit =
    { viewModel.onFavoriteProductClicked() }
