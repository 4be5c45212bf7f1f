package com.calleria.merchant.presentation.category

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import kotlinx.coroutines.flow.FlowCollector

// Emits the number of selected filter items plus the checked filters held by the view model.
class FilterCountCollector(
    private val collector: FlowCollector<Int>,
    private val viewModel: MerchantCategoryViewModel
) :
    FlowCollector<List<FilterItem>> {
    override suspend fun emit(value: List<FilterItem>) {
        // selectedFilters is read when a list arrives; changes to it alone do not trigger an
        // emission.
        collector.emit(
            value.count { it.isSelected }
                    + viewModel.selectedFilters.count { it.isChecked }
        )
    }
}
