/*
 * Declares the product list view solely as a ViewModelCreator of MarketplaceProductListViewModel.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import com.calleria.utils.ViewModelCreator

interface MarketplaceProductListView : ViewModelCreator<MarketplaceProductListViewModel>
