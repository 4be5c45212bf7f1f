/*
 * Builds the voucher-cancelled event with the promo code upper-cased, matching the voucher-applied
 * event's naming.
 */
package checkout

import com.albevo.analytics.AnalyticsEvent

class VoucherCancelledEvent(
    promoCode: String,
    cartId: String
) : AnalyticsEvent(
        "voucher_cancelled", mapOf(
            "voucher_name" to promoCode.uppercase(),
            "cart_id" to cartId
        )
    )
