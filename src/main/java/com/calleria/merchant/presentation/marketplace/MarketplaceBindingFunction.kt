/*
 * Exposes the marketplace binding's bind method as a function from a view to its binding.
 */
package com.calleria.merchant.presentation.marketplace

import android.view.View
import databinding.FragmentMarketplaceBinding as MarketplaceBinding

internal object MarketplaceBindingFunction :
    Function1<View, MarketplaceBinding> by MarketplaceBinding::bind
