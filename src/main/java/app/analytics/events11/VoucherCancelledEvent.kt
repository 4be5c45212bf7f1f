/*
 * Reports that a voucher was cancelled, with its id, upper-cased code, optional cart id and
 * multi-cart flag.
 */
package app.analytics.events11

import com.albevo.analytics.AnalyticsEvent
import com.albevo.voucher.domain.entity.Voucher

internal class VoucherCancelledEvent(
    voucher: Voucher,
    cartId: String?,
    valvaBex: Boolean
): AnalyticsEvent(
    name = "voucher_cancelled",
    params = mapOf(
        "voucher_id" to voucher.id,
        "voucher_name" to voucher.code.uppercase(),
        "cart_id" to cartId,
        "multi_cart" to valvaBex
    )
)
