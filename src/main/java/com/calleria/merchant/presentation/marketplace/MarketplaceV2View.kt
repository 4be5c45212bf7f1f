/*
 * Binds the view type to MarketplaceViewModelV2 through ViewModelCreator, adding no members.
 */
package com.calleria.merchant.presentation.marketplace

import com.calleria.utils.ViewModelCreator

interface MarketplaceV2View : ViewModelCreator<MarketplaceViewModelV2>
