/*
 * Turns a filter item list flow into a count flow; each collect call collects the source anew and
 * routes every list through a fresh FilterItemCountCollector.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterItemCountFlow constructor(
    private val source: Flow<List<FilterItem>>,
    private val viewModel: GridMerchantListingViewModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FilterItemCountCollector(collector, viewModel))
    }
}
