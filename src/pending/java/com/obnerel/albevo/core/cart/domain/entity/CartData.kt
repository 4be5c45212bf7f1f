/*
 * Pairs a single-cart summary with a valvabex summary. Emptiness for each cart type comes from
 * each summary's count, while the id sequences and CartCountData are built by walking each
 * summary's items.
 */
package com.obnerel.albevo.core.cart.domain.entity

import com.calleria.store.cart.ProductIds
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.ValvabexShortInfo

class CartData(
    private val singleCartShortInfo: SingleCartShortInfo,
    private val valvabexShortInfo: ValvabexShortInfo
) {

    fun getValvabexInfo(): ValvabexShortInfo = valvabexShortInfo

    fun getSingleCartInfo(): SingleCartShortInfo = singleCartShortInfo

    /**
     * The when is exhaustive over CartType, so adding an entry forces a branch here, and hasItems
     * picks it up through entries.
     */
    fun isEmptyFor(cartType: CartType): Boolean = when (cartType) {
        CartType.SINGLE -> singleCartShortInfo.count == 0
        CartType.MULTI -> valvabexShortInfo.count == 0
    }

    fun isEmpty(): Boolean = !hasItems()

    fun hasItems(): Boolean = CartType.entries.any(::hasItemsFor)

    fun hasItemsFor(cartType: CartType): Boolean = isEmptyFor(cartType).not()

    /**
     * Single-cart ids come first, then valvabex ids as ProductIds with only multiproductId set.
     */
    fun asIdsIterable(unique: Boolean = true): Sequence<ProductIds> {
        // Distinct is applied to each part on its own, so a single-cart id with a null productId
        // can repeat a valvabex id in the combined result.
        val singleIds = singleCartShortInfo.items
            .asSequence()
            .map { it.productIds }
            .let { if (unique) it.distinct() else it }
        // Because of constrainOnce, the returned sequence can be iterated only once; a second
        // iteration throws IllegalStateException.
        val valvabexIds = valvabexShortInfo.items
            .asSequence()
            .map { ProductIds(productId = null, multiproductId = it.product.id) }
            .let { if (unique) it.distinct() else it }
            .let { it.constrainOnce() }
        return singleIds + valvabexIds
    }

    /**
     * Single-cart counts are line counts: three lines with equal ids give 3. Valvabex counts sum
     * quantities: quantities 2 and 5 for one id give 7.
     */
    fun toCountData(): CartCountData {
        val singleCounts: MutableMap<ProductIds, Int> = mutableMapOf()
        singleCartShortInfo.items
            .forEach {
                val count = singleCounts[it.productIds]
                if (count == null) {
                    singleCounts[it.productIds] = 1
                } else {
                    singleCounts[it.productIds] = count + 1
                }
            }
        // Valvabex lines are keyed by product id alone, and the first quantity seen seeds the sum.
        val multicountCounts: MutableMap<String, Int> = mutableMapOf()
        valvabexShortInfo.items
            .forEach {
                val count = multicountCounts[it.product.id]
                if (count == null) {
                    multicountCounts[it.product.id] = it.quantity
                } else {
                    multicountCounts[it.product.id] = count + it.quantity
                }
            }
        return CartCountData(singleCounts, multicountCounts)
    }

    companion object {
        /**
         * getEmpty returns this one shared instance on every call instead of building a new one.
         */
        private val EMPTY = CartData(SingleCartShortInfo.getEmpty(), ValvabexShortInfo.getEmpty())
        fun getEmpty() = EMPTY
    }
}
