/*
 * Cold flow that narrows a source flow to search-made parameter values; each collect re-collects
 * the source through a new filtering collector.
 */
package com.calleria.search.presentation.generalSearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
    private val source: Flow<Any>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilterIsInstanceCollector<Any?>(collector))
    }
}
