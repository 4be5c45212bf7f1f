/*
 * Exposes the view model's merchant-viewed tracking as a plain no-argument callback.
 */
package com.calleria.merchantPage.presentation.category

private class BannerClickAction(val viewModel: CategoryPageViewModel) : Function0<Unit> by viewModel::trackMerchantViewed
