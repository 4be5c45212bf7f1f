package com.calleria.merchant.presentation.category

import kotlinx.coroutines.flow.FlowCollector
import app.fee.FilterStatus

// Emits the number of checked statuses plus the view model's own selected count.
class SelectedCountCollector(
    private val collector: FlowCollector<Int>,
    private val viewModel: MerchantCategoryViewModel
) :
    FlowCollector<List<FilterStatus>> {
    override suspend fun emit(value: List<FilterStatus>) {
        // The view model's count is read at each emission, so a change to it alone emits nothing
        // until the list changes.
        collector.emit(value.count { it.isChecked } + viewModel.selectedCount)
    }
}
