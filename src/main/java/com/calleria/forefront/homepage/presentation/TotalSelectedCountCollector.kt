/*
 * Adds the selected filter items of each emission to the view model's checked category groups and
 * forwards the sum.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import kotlinx.coroutines.flow.FlowCollector

class TotalSelectedCountCollector(private val collector: FlowCollector<Int>, private val model: HomepageViewModel) :
    FlowCollector<List<FilterItem>> {
    /**
     * categoryGroups is read at each emit, so 1 selected item and 2 checked groups emit 3.
     */
    override suspend fun emit(value: List<FilterItem>) =
        collector.emit(value.count { it.isSelected } + model.categoryGroups.count { it.isChecked })
}
