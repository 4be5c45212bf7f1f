/*
 * Names where a cart change came from: checkout or payment.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

enum class CartChangesSource {
    CHECKOUT,
    PAYMENT,
}
