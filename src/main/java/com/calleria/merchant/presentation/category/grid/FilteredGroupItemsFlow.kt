/*
 * Wraps a source flow so each collector gets every emitted MerchantGroupItem list with
 * Failure-state items dropped, via a FilteredGroupItemsCollector made per collection.
 */
package com.calleria.merchant.presentation.category.grid

import app.merchant.grid.MerchantGroupItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredGroupItemsFlow(
  private val source: Flow<List<MerchantGroupItem>>,
) : Flow<List<MerchantGroupItem>> {
    override suspend fun collect(collector: FlowCollector<List<MerchantGroupItem>>) {
        source.collect(FilteredGroupItemsCollector(collector))
    }
}
