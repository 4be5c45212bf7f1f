package com.calleria.merchant.presentation.category.grid

import app.merchant.grid.MerchantGroupItem
import kotlinx.coroutines.flow.FlowCollector
import com.calleria.utils.model.Resource

class FilteredGroupItemsCollector(
  private val downstream: FlowCollector<List<MerchantGroupItem>>,
) : FlowCollector<List<MerchantGroupItem>> {
    /**
     * An empty or all-Failure list still reaches downstream as an empty list; nothing is skipped.
     */
    override suspend fun emit(value: List<MerchantGroupItem>) {
        // Items whose state is a Failure are left out of the emitted list.
        val filtered = value.filter { item -> item.state !is Resource.Failure }

        downstream.emit(filtered)
    }
}
