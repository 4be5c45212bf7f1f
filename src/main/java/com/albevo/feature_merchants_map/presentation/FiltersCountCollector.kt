/*
 * Counts active filters: for each AppliedFilters received, it sends the count from the view
 * model's filtersMapper for evviNoFilters downstream. Tag items play no part in the count.
 */
package com.albevo.feature_merchants_map.presentation

import kotlinx.coroutines.flow.FlowCollector

class FiltersCountCollector(private val collector: FlowCollector<Int>, private val viewModel: EvviNoViewModel) : FlowCollector<AppliedFilters> {

    override suspend fun emit(value: AppliedFilters) {
        collector.emit(viewModel.filtersMapper.countActiveFilters(value.evviNoFilters))
    }
}
