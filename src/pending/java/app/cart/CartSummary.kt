package app.cart

import app.cart2.ProductIds
import app.cart4.ValvabexShortInfo
import com.obnerel.albevo.core.cart.domain.entity.CartType

/**
 * The wrapper class for 2 cart sub-types:
 * the single cart & the valvabex.
 */
class CartSummary(
    val singleCartShortInfo: SingleCartSummary,
    val valvabexShortInfo: ValvabexShortInfo
) {

    fun isEmpty(): Boolean = hasItems().not()

    /**
     * True when any CartType has items, so a cart with only valvabex items is not empty.
     */
    fun hasItems(): Boolean = CartType.entries.any(::hasCartTypeItems)

    /**
     * The product keys of the single cart items followed by those of the valvabex items.
     */
    fun productKeys(distinct: Boolean = true): Sequence<ProductIds> {
        val singleCartKeys = singleCartShortInfo.items.asSequence().map { it.productKey }
        val singleCartKeysDistinct = if (distinct) singleCartKeys.distinct() else singleCartKeys

        // Valvabex keys have a null id, so in CartCountMap they match single cart keys only by
        // productId.
        val valvabexKeys = valvabexShortInfo.items.asSequence()
            .map { ProductIds(id = null, productId = it.productIdentity.productId) }
        val valvabexKeysDistinct = if (distinct) valvabexKeys.distinct() else valvabexKeys

        // The single cart keys come first; deduplication runs within each cart, so a product in
        // both carts appears twice.
        return singleCartKeysDistinct + valvabexKeysDistinct.asIterable()
    }

    /**
     * Counts the single cart items by product key and sums the valvabex quantities by product id.
     */
    fun toCounts(): CartCountMap {
        val singleCountsByProductKeys = mutableMapOf<ProductIds, Int>()
        // Every single cart line adds 1 regardless of quantity: three lines with one key give a
        // count of 3.
        singleCartShortInfo.items.forEach {
            val key = it.productKey
            singleCountsByProductKeys[key] = singleCountsByProductKeys.getOrElse(key, { 0 }) + 1
        }

        val valvabexCountsById = mutableMapOf<String, Int>()
        valvabexShortInfo.items.forEach {
            val key = it.productIdentity.productId
            val quantity = it.quantity
            // Quantities add up per product id: lines with quantities 2 and 3 for one id give 5.
            valvabexCountsById[key] = valvabexCountsById.getOrElse(key, { 0 }) + quantity
        }

        return CartCountMap(singleCountsByProductKeys, valvabexCountsById)
    }

    fun isCartTypeEmpty(cartType: CartType): Boolean =
        when (cartType) {
            // The single cart uses its line count, while the valvabex uses summed quantities.
            CartType.SINGLE -> singleCartShortInfo.itemCount == 0
            CartType.MULTI -> valvabexShortInfo.totalQuantity == 0
        }

    fun hasCartTypeItems(cartType: CartType): Boolean = isCartTypeEmpty(cartType).not()

    companion object {

        private val EMPTY =
            CartSummary(SingleCartSummary.getEmpty(), ValvabexShortInfo.empty())

        fun getEmpty() = EMPTY
    }
}
