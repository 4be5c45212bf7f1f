/*
 * Wraps the view model's favourite toggle as a no-argument click action.
 */
package com.calleria.merchantPage.presentation.commerce

private fun favoriteClickAction(viewModel: CommerceMerchantPageViewModel): () -> Unit =
    { viewModel.onFavouriteToggled() }
