package app.cart6

import app.cart4.Cart
import app.cart4.ValvabexShortData
import app.cart4.ValvabexShortInfo

/**
 * Flattens every sub-cart's items into one list in sub-cart order; the full cart price comes from
 * the cart estimation, not from the items.
 */
fun Cart.toOrder(): ValvabexShortData =
    ValvabexShortData(
        shortInfo = ValvabexShortInfo(
            items = subCarts.flatMap { subCart ->
                subCart.items.map { it.productItem }
            }
        ),
        fullCartPrice = cartEstimation.fullCartPrice
    )

fun Cart.hasMultipleSections(): Boolean =
    subCarts.size > 1
