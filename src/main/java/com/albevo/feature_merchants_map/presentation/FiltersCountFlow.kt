package com.albevo.feature_merchants_map.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each applied filters value to the number of active filters.
class FiltersCountFlow constructor(private val source: Flow<AppliedFilters>, private val viewModel: EvviNoViewModel) : Flow<Int> {

    /**
     * Cold flow: each collection starts a new collection of the source and counts every emitted
     * value.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FiltersCountCollector(collector, viewModel))
    }
}
