/*
 * Adapts a flow of filter item lists into a flow of counts: each collect wraps the downstream
 * collector in FilterCountCollector, which emits one sum per list.
 */
package com.calleria.merchant.presentation.category

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterCountFlow(
    private val flow: Flow<List<FilterItem>>,
    private val viewModel: MerchantCategoryViewModel
) :
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            FilterCountCollector(
                collector,
                viewModel
            )
        )
    }
}
