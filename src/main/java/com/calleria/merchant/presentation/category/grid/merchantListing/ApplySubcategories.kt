/*
 * Stores the given filter statuses as the view model's subcategory list, replacing the previous
 * one.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import app.fee.FilterStatus

fun applySubcategories(viewModel: GridMerchantListingViewModel, filterStatuses: List<FilterStatus>) {
    viewModel.subcategoryList = filterStatuses
}
