/*
 * Turns each list of filter statuses from the wrapped flow into one count via
 * SelectedCountCollector; nothing runs until the flow is collected.
 */
package com.calleria.merchant.presentation.category

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.fee.FilterStatus

class SelectedCountFlow(
    private val flow: Flow<List<FilterStatus>>,
    private val viewModel: MerchantCategoryViewModel
) :
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            SelectedCountCollector(
                collector,
                viewModel
            )
        )
    }
}
