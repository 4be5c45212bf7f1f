/*
 * Callable wrapper: invoking it runs the view model's updateFilters via updateFilters2, for use as
 * a () -> Unit callback.
 */
package com.calleria.merchant.presentation.category

internal class UpdateFiltersReference(private val viewModel: MerchantCategoryViewModel) : () -> Unit {
    override fun invoke() {
        updateFilters2()
    }

    fun updateFilters2() {
        viewModel.updateFilters()
    }
}
