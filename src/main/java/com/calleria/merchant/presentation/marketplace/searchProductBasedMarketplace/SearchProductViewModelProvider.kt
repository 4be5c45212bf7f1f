/*
 * Declares a creator type dedicated to producing the product-based marketplace search view model.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import com.calleria.utils.ViewModelCreator

interface SearchProductViewModelProvider : ViewModelCreator<MarketplaceProductBasedSearchViewModel>
