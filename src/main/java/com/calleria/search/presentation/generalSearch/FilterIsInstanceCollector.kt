/*
 * Filtering stage that FilterIsInstanceFlow installs for each collect call, checking values one by
 * one as the source emits them.
 */
package com.calleria.search.presentation.generalSearch

import search.analytics.SearchParams
import kotlinx.coroutines.flow.FlowCollector

// Forwards only SearchMadeParams values to the downstream collector.
class FilterIsInstanceCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SearchParams.SearchMadeParams) {
            downstream.emit(value)
        }
    }
}
