/*
 * Suspending extension that stores the given list as the view model's selectedFilters.
 */
package com.calleria.merchant.presentation.category

import app.fee.FilterStatus

suspend fun MerchantCategoryViewModel.collectSelectedFilters(filters: List<FilterStatus>) {
    selectedFilters = filters
}
