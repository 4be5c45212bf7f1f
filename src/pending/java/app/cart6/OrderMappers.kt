package app.cart6

import app.cart4.Cart
import app.cart4.ValvabexShortData
import app.cart4.ValvabexShortInfo

/**
 * Flattens every sub-cart's items into one list in sub-cart order; the discount comes from the
 * cart estimation, not from the items.
 */
fun Cart.toOrder(): ValvabexShortData =
    ValvabexShortData(
        info = ValvabexShortInfo(
            items = subCarts.flatMap { subCart ->
                subCart.items.map { it.productItem }
            }
        ),
        discount = cartEstimation.discount
    )

fun Cart.hasMultipleSections(): Boolean =
    subCarts.size > 1
