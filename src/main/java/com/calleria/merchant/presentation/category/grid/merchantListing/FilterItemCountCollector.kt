/*
 * Re-emits each filter item list as one number: its selected items plus the view model's checked
 * subcategories, read at emit time, so two selected and one checked emits 3.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import kotlinx.coroutines.flow.FlowCollector

class FilterItemCountCollector constructor(
    private val collector: FlowCollector<Int>,
    private val viewModel: GridMerchantListingViewModel
) : FlowCollector<List<FilterItem>> {

    override suspend fun emit(value: List<FilterItem>) {
        collector.emit(value.count { it.isSelected } + viewModel.subcategoryList.count { it.isChecked })
    }
}
