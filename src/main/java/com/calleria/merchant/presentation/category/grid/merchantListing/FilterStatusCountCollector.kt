/*
 * Re-emits each filter status list as one number: its checked statuses plus the view model's
 * getSelectedFiltersCount(), read again on every emission.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import kotlinx.coroutines.flow.FlowCollector
import app.fee.FilterStatus

class FilterStatusCountCollector constructor(
    private val collector: FlowCollector<Int>,
    private val viewModel: GridMerchantListingViewModel
) : FlowCollector<List<FilterStatus>> {

    override suspend fun emit(value: List<FilterStatus>) {
        // Three checked statuses with two selected filters emit 5.
        collector.emit(value.count { it.isChecked } + viewModel.getSelectedFiltersCount())
    }
}
