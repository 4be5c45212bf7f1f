package app.cart

import app.cart2.ProductIds
import app.cart4.ValvabexProductItem
import com.calleria.store.cart.MenuData

/**
 * Pairs two cart states with the ids that changed between them; built only through diff.
 */
class CartDiff private constructor(
    val oldCart: CartSummary,
    val newCart: CartSummary,
    val changes: CartChangedIds,
) {
    companion object {
        // Collects the ids of items found in either the old or the new cart.
        fun diff(
            oldCart: CartSummary?,
            cart: CartSummary,
        ): CartDiff {
            // A missing old cart counts as empty, so every item of the new cart counts as changed.
            val oldState = oldCart ?: CartSummary.getEmpty()
            // Items are deduplicated by product key, so an item whose key differs between the
            // carts contributes both keys.
            val singleChanges =
                (oldState.singleCartShortInfo.items.asSequence() + cart.singleCartShortInfo.items)
                    .distinctBy { it.productRef }.map { it.productRef }.toSet()
            // Both valvabex keys read the same productId, so deduplication and the stored value
            // agree.
            val valvabexChanges =
                (oldState.valvabexShortInfo.items.asSequence() + cart.valvabexShortInfo.items)
                    .distinctBy { it.keyOfOld }.map { it.keyOfNew }.toSet()
            return CartDiff(
                oldState,
                cart,
                CartChangedIds(
                    singleCartChangedIds = singleChanges,
                    valvabexChangedIds = valvabexChanges,
                ),
            )
        }

        private val MenuData.menuItemId get() = id

        private val MenuData.productRef: ProductIds get() = productKey

        private val ValvabexProductItem.keyOfOld get() = productIdentity.productId

        private val ValvabexProductItem.keyOfNew get() = productIdentity.productId
    }
}
