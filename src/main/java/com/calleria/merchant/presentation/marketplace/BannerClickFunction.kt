/*
 * Adapts banner clicks from either marketplace fragment variant to one two-argument function,
 * which forwards the banner and its position to the chosen handler.
 */
package com.calleria.merchant.presentation.marketplace

import app.banner.Banner

internal class BannerClickFunction private constructor(
    private val onBannerClick: (Banner, Int) -> Unit,
) : Function2<Banner, Int, Unit> {

    /**
     * fragment.viewModel is read once, here, when the bound reference is made.
     */
    constructor(fragment: MarketplaceFragment) : this(fragment.viewModel::onBannerClick)

    /**
     * Routes clicks to the fragment's own handler instead of its view model.
     */
    constructor(fragment: MarketplaceFragmentV2) : this(fragment::onBannerClick)

    override fun invoke(banner: Banner, position: Int) {
        handleBannerClick(banner, position)
    }

    fun handleBannerClick(banner: Banner, position: Int) {
        onBannerClick(banner, position)
    }

}
