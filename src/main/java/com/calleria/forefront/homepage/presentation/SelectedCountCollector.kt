/*
 * Turns each emitted list of filter statuses into one total count and passes it downstream.
 */
package com.calleria.forefront.homepage.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.fee.FilterStatus

class SelectedCountCollector(private val collector: FlowCollector<Int>, private val model: HomepageViewModel) :
    FlowCollector<List<FilterStatus>> {
    /**
     * The view model's selectedCount is read again on every emission; for example, 2 checked
     * statuses plus 3 gives 5.
     */
    override suspend fun emit(value: List<FilterStatus>) =
        collector.emit(value.count { it.isChecked } + model.selectedCount)
}
