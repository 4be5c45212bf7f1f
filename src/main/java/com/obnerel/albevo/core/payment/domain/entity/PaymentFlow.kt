/*
 * Closed set of the four payment flow kinds.
 */
package com.obnerel.albevo.core.payment.domain.entity

enum class PaymentFlow {
    MAIN,
    DELIVERY,
    WALLET,
    TIPS_AFTER_DELIVERY,
}
