/*
 * Exposes the view model's retry-loading handler as a no-argument function.
 */
package com.calleria.merchant.presentation.marketplace

internal class RetryLoadingFunction(
    private val viewModel: MarketplaceViewModel,
) : Function0<Unit> by viewModel::onRetryLoading
