package app.cart

import app.cart2.ProductIds

/**
 * Holds product ids changed in the single cart and, as plain strings, those changed in the
 * valvabex.
 */
class CartChangedIds(
    private val singleCartChangedIds: Set<ProductIds>,
    private val valvabexChangedIds: Set<String>,
) {
    fun toSequence(): Sequence<ProductIds> =
        singleCartChangedIds.asSequence() +
                valvabexChangedIds.asSequence().map { it.toProductId() }.filterNotNull()

    /**
     * Valvabex ids become ProductIds with a null first field, so filterNotNull never drops any.
     */
    private fun String.toProductId() = ProductIds(null, this)

    fun containsProduct(productIds: ProductIds): Boolean {
        // Valvabex ids match only by productId; a null productId never matches there.
        return (singleCartChangedIds.contains(productIds) ?: false) ||
            (productIds.productId?.let { valvabexChangedIds.contains(it) } ?: false)
    }
}
