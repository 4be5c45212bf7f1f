package com.calleria.merchant.presentation.marketplace

import app.banner.Banner

/**
 * Forwards a banner click and its index to the fragment unchanged.
 */
internal class BannerClickFunction(
    private val fragment: MarketplaceFragment,
) : Function2<Banner, Int, Unit> by fragment.viewModel::onBannerClick
