/*
 * Holds fast-filter items in a StateFlow, counts selected ones from its current value, and takes
 * selections.
 */
package com.calleria.core.merchant.ui.filter.widgets

import kotlinx.coroutines.flow.StateFlow

interface FastFilterState {
    val filtersFlow: StateFlow<List<FilterItem>>
    val selectedCount: Int
        get() = filtersFlow.value.count { it.isSelected }
    fun selectFilter(item: FilterItem)
}
