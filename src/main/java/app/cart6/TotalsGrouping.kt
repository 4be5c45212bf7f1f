/*
 * Sums item quantities per key into a HashMap, so result order is undefined.
 */
package app.cart6

import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity

/**
 * Uses ProductIdentity equality; e.g. equal identities with quantities 2 and 3 give 5.
 */
fun ValvabexShortInfo.sumByKey(): Map<ProductIdentity, Int> {
    val accumulator = HashMap<ProductIdentity, Int>()
    items.forEach { item ->
        val key = item.productIdentity
        accumulator[key] = (accumulator[key] ?: 0) + item.quantity
    }
    return accumulator
}

/**
 * Keys by productId alone, so identities differing elsewhere merge.
 */
fun ValvabexShortInfo.sumByName(): Map<String, Int> {
    val accumulator = HashMap<String, Int>()
    items.forEach { item ->
        val key = item.productIdentity.productId
        accumulator[key] = (accumulator[key] ?: 0) + item.quantity
    }
    return accumulator
}
