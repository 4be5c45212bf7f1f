/*
 * Turns a discount into a whole percentage of the old price, e.g. 20 off 80 gives 25; the result
 * is null when that price is null or 0.0.
 */
package com.albevo.product_card

import com.calleria.store.cart.MenuData
import kotlin.math.roundToInt

fun discountPercent(menuData: MenuData) = calculateDiscountPercent(menuData.priceOld, menuData.discount)

fun calculateDiscountPercent(
    priceOld: Double?,
    discount: Double,
) = priceOld
    ?.takeIf { it != 0.0 }
    ?.let { cost -> (discount / cost) * 100 }
    ?.roundToInt()
