package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the number of selected filter items plus the checked filters held by the view model.
class TotalSelectedCountFlow(
    private val source: Flow<List<FilterItem>>,
    private val model: HomepageViewModel
) : Flow<Int> {
    /**
     * Cold flow: each collection restarts the source and reads the model afresh per list.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(TotalSelectedCountCollector(collector, model))
}
