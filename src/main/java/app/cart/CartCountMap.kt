package app.cart

import app.cart2.ProductIds

class CartCountMap(
    private val singleCartCountMap: Map<ProductIds, Int>,
    private val valvabexCountMap: Map<String, Int>
) {

    /**
     * A product id absent from the valvabex counts as 0.
     */
    fun getValvabexCount(productId: String): Int =
        valvabexCountMap.getOrDefault(productId, 0)

    /** Sums the counts of the single cart entries matching either the id or the product id. */
    fun getSingleCartCount(productIds: ProductIds): Int =
        singleCartCountMap.asSequence()
            .filter { entry ->
                productIds.id != null && productIds.id == entry.key.id
                        || productIds.productId != null && productIds.productId == entry.key.productId
            }
            .sumOf { it.value }

    companion object {

        private val EMPTY = CartCountMap(emptyMap(), emptyMap())

        fun getEmpty() = EMPTY
    }
}
