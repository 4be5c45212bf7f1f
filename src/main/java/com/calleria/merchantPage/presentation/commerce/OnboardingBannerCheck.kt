/*
 * Returns a predicate that asks the view model, on every call, whether to show the shopping list
 * builder.
 */
package com.calleria.merchantPage.presentation.commerce

private fun onboardingBannerCheck(viewModel: CommerceMerchantPageViewModel): () -> Boolean =
    { viewModel.shouldShowShoppingListBuilder() }
