/*
 * Reports that a voucher hit a cart minimum, with its nullable id, upper-cased code and multi-cart
 * flag.
 */
package app.analytics.events11

import com.albevo.analytics.AnalyticsEvent

internal class VoucherCartMinimumEvent(
    voucherId: Long?,
    voucherCode: String,
    valvaBex: Boolean
): AnalyticsEvent(
    name = "voucher_cart_minimum",
    params = mapOf(
        "voucher_id" to voucherId,
        "voucher_name" to voucherCode.uppercase(),
        "multi_cart" to valvaBex
    )
)
