/*
 * Forwards fast filter taps to the view model's click handler as a function value.
 */
package com.calleria.merchant.presentation.marketplace

import filter.FastFilter2

internal class FastFilterClickFunction(
    private val viewModel: MarketplaceViewModel,
) : Function1<FastFilter2, Unit> by viewModel::onFastFilterItemClick
