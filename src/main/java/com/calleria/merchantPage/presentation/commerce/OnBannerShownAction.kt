/*
 * Wraps the view model's resetPreferences call as a no-argument callback.
 */
package com.calleria.merchantPage.presentation.commerce

private fun onBannerShownAction(viewModel: CommerceMerchantPageViewModel): () -> Unit =
    { viewModel.resetPreferences() }
