package com.calleria.merchant.presentation.marketplace

import android.view.View
import databinding.FragmentMarketplaceBinding as MarketplaceBinding

internal object MarketplaceBindingFunction : Function1<View, MarketplaceBinding> {
    /**
     * Binds an already-inflated view, so it must match the marketplace layout.
     */
    override fun invoke(view: View): MarketplaceBinding {
        return MarketplaceBinding.bind(view)
    }
}
