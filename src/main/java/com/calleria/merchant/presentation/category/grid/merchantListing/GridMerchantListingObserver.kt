/*
 * Fixes ViewModelCreator's type parameter to GridMerchantListingViewModel for implementers.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import com.calleria.utils.ViewModelCreator

interface GridMerchantListingObserver : ViewModelCreator<GridMerchantListingViewModel>
