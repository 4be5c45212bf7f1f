/*
 * Turns a filter status list flow into a count flow; every collect call collects the source and
 * passes each list through a new FilterStatusCountCollector.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.fee.FilterStatus

class FilterStatusCountFlow constructor(
    private val source: Flow<List<FilterStatus>>,
    private val viewModel: GridMerchantListingViewModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FilterStatusCountCollector(collector, viewModel))
    }
}
