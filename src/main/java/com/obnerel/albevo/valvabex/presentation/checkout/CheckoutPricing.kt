/*
 * Pairs a previous price with the current one as a value compared by content.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

data class CheckoutPricing(
    val oldPrice: Double,
    val price: Double,
) {
}
