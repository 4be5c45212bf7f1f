package com.calleria.forefront.homepage.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.fee.FilterStatus

// Emits the number of checked filters plus the view model's selected count.
class SelectedCountFlow(private val source: Flow<List<FilterStatus>>, private val model: HomepageViewModel) :
    Flow<Int> {
    /**
     * Each collector gets its own counting collector bound to the same view model.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(SelectedCountCollector(collector, model))
}
