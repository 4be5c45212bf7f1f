/*
 * Exposes the view model's dynamic content reload as a no-argument function.
 */
package com.calleria.merchant.presentation.marketplace

internal class ReloadDynamicContentFunction(
    private val viewModel: MarketplaceViewModel,
) : Function0<Unit> by viewModel::reloadDynamicContent
