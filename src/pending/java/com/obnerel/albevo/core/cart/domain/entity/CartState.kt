/*
 * Pairs the previous and current cart data with the ids found in either one, for both the
 * single-cart items and the Valvabex marketplace entries.
 */
package com.obnerel.albevo.core.cart.domain.entity

class CartState private constructor(
    val data: CartData,
    val cart: CartData,
    val changes: CartDataChanges
) {

    companion object {
        fun create(data: CartData?, cart: CartData): CartState {
            // A null previous cart counts as empty, so every current entry is listed.
            val d = data ?: CartData.getEmpty()

            // The sequences are joined and deduplicated by id, keeping the previous cart's copy,
            // then mapped to itemKey; items in both carts are listed even if unchanged.
            val singleCartChanges =
                (d.getSingleCartInfo().items.asSequence() + cart.getSingleCartInfo().items)
                    .distinctBy { it.id }
                    .map { cartItem -> cartItem.itemKey }
                    .toSet()
            val valvabexChanges =
                (d.getValvabexInfo().cartItems.asSequence() + cart.getValvabexInfo().cartItems)
                    .distinctBy { it.marketplace.id }
                    .map { marketplaceCartItem -> marketplaceCartItem.marketplace.id }
                    .toSet()

            val changes = CartDataChanges(
                singleCartChangedIds = singleCartChanges,
                valvabexChangedIds = valvabexChanges
            )

            return CartState(d, cart, changes)
        }
    }
}
