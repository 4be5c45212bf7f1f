/*
 * Holds cart counts: single-cart counts keyed by ProductIds and valvabex counts keyed by string
 * id. Ids that are absent read as zero, and getEmpty returns one shared instance.
 */
package com.obnerel.albevo.core.cart.domain.entity

import com.calleria.store.cart.ProductIds

class CartCountData(
    private val singleCartCountMap: Map<ProductIds, Int>,
    private val valvabexCountMap: Map<String, Int>
) {

    fun getValvabexCount(productId: String): Int {
        return valvabexCountMap.getOrDefault(productId, 0)
    }

    /**
     * Sums every entry whose productId or multiproductId equals a non-null field of the query.
     * Example: entries {A,null}:2 and {A,X}:1, queried with {A,null}, give 3.
     */
    fun getCountInSingleCart(productIds: ProductIds): Int {
        return singleCartCountMap
            .filter {
                (productIds.productId != null && productIds.productId == it.key.productId) ||
                        (productIds.multiproductId != null && productIds.multiproductId == it.key.multiproductId)
            }.values.sum()
    }

    companion object {
        private val EMPTY = CartCountData(emptyMap(), emptyMap())
        fun getEmpty() = EMPTY
    }
}
