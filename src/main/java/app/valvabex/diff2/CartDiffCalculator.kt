/*
 * Compares two carts by product identity and lists what changed, as one change per identity tagged
 * with its productId.
 */
package app.valvabex.diff2

import app.cart4.ValvabexProductItemChanges
import app.cart4.ValvabexShortInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.Action

class CartDiffCalculator {
    fun diffCarts(
        prevCart: ValvabexShortInfo,
        cart: ValvabexShortInfo,
    ): List<ValvabexProductItemChanges> {
        // associate keeps the last quantity when an identity appears twice in one cart.
        val prevMap = prevCart.items.associate { it.productIdentity to it.quantity }
        val currentMap = cart.items.associate { it.productIdentity to it.quantity }
        return mutableListOf<ValvabexProductItemChanges>().apply {
            // Pass one covers previous identities: a quantity change such as 2 to 3 gives UPDATE,
            // a missing identity gives REMOVE, an equal quantity gives nothing.
            prevMap.forEach { (identity, quantity) ->
                if (identity in currentMap) {
                    if (quantity != currentMap[identity]) {
                        this.add(
                            ValvabexProductItemChanges(
                                productId = identity.productId,
                                action = Action.UPDATE
                            )
                        )
                    }
                } else {
                    this.add(
                        ValvabexProductItemChanges(
                            productId = identity.productId,
                            action = Action.REMOVE
                        )
                    )
                }
            }
            // Pass two emits ADD for identities new in the current cart, so additions come after
            // all updates and removals.
            currentMap.forEach { (identity, _) ->
                if (identity !in prevMap) {
                    this.add(
                        ValvabexProductItemChanges(
                            productId = identity.productId,
                            action = Action.ADD
                        )
                    )
                }
            }
        }
    }
}
