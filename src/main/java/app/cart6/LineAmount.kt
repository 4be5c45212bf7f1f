/*
 * Adds the discount to the price; isPositive tests only the discount.
 */
package app.cart6

import app.cart4.ValvabexProductInfo

fun ValvabexProductInfo.lineTotal(): Double =
    price + discount

fun ValvabexProductInfo.isPositive(): Boolean =
    discount > 0.0
