package com.calleria.merchant.presentation.marketplace

import app.banner.Banner

internal class BannerClickFunction(
    private val fragment: MarketplaceFragmentV2
) : Function2<Banner, Int, Unit> {

    override fun invoke(banner: Banner, position: Int) {
        handleBannerClick(banner, position)
    }

    fun handleBannerClick(banner: Banner, position: Int) {
        // The banner position is passed through as given, with no range check.
        fragment.onBannerClick(banner, position)
    }

}
