/*
 * Exposes the view model's reset-filters click handler as a no-argument function.
 */
package com.calleria.merchant.presentation.marketplace

internal class ResetFiltersClickFunction(
    private val viewModel: MarketplaceViewModel,
) : Function0<Unit> by viewModel::onResetFiltersClick
