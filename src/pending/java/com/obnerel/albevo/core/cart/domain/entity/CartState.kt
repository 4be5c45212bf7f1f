package com.obnerel.albevo.core.cart.domain.entity

class CartState private constructor(
    val data: CartData,
    val cart: CartData,
    val changes: CartDataChanges
) {

    companion object {
        fun create(data: CartData?, cart: CartData): CartState {
            // A missing previous snapshot is treated as an empty cart, so every current item
            // counts as changed.
            val d = data ?: CartData.empty

            // Items from both snapshots count as changed, so added, removed and kept items are all
            // included. When an id appears in both, distinctBy keeps the earlier one, so the old
            // snapshot's itemKey wins.
            val singleCartChanges =
                (d.singleCartInfo.items.asSequence() + cart.singleCartInfo.items)
                    .distinctBy { it.id }
                    .map { cartItem -> cartItem.itemKey }
                    .toSet()
            val valvabexChanges =
                (d.valvabexInfo.cartItems.asSequence() + cart.valvabexInfo.cartItems)
                    .distinctBy { it.marketplace.id }
                    .map { marketplaceCartItem -> marketplaceCartItem.marketplace.id }
                    .toSet()

            val changes = CartDataChanges(
                singleCartItemIds = singleCartChanges,
                marketplaceIds = valvabexChanges
            )

            return CartState(d, cart, changes)
        }
    }
}
