/*
 * Closed set of five singleton markers, so a `when` over CartItemPayload can cover every case
 * without an else branch.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

internal sealed interface CartItemPayload {
    data object StatePayload : CartItemPayload
    data object NamePayload : CartItemPayload
    data object ImagePayload : CartItemPayload
    data object PricePayload : CartItemPayload
    data object QuantityPayload : CartItemPayload
}
