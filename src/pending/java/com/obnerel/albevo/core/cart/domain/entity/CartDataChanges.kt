package com.obnerel.albevo.core.cart.domain.entity

import com.calleria.store.cart.ProductIds

class CartDataChanges internal constructor(
    private val singleCartChangedIds: Set<ProductIds>,
    private val valvabexChangedIds: Set<String>
) {

    /**
     * Single-cart ids, then valvabex ids wrapped with a null productId; iterable once, since the
     * valvabex part is constrained.
     */
    fun asIdsIterable(): Sequence<ProductIds> {
        val singleCartIds = singleCartChangedIds.asSequence()
        val valvabexIds = valvabexChangedIds.asSequence()
            .map { ProductIds(productId = null, multiproductId = it) }
            .constrainOnce()
        return singleCartIds + valvabexIds
    }

    /**
     * Single match needs full ProductIds equality; valvabex match needs only the multiproductId,
     * and a null one never matches.
     */
    fun isChanged(productIds: ProductIds): Boolean {
        val isSingleChanged = singleCartChangedIds.contains(productIds)
        val isMultiChanged = productIds.multiproductId?.let { valvabexId ->
            valvabexChangedIds.contains(valvabexId)
        } ?: false
        return isSingleChanged || isMultiChanged
    }
}
