/*
 * Reports that a voucher was copied, with its id, its upper-cased code and its two cart discount
 * values and two delivery discount values.
 */
package app.analytics.events11

import com.albevo.analytics.AnalyticsEvent
import com.albevo.voucher.domain.entity.Voucher

/**
 * Unlike the other voucher events, this one sends no cart id and no multi-cart flag.
 */
internal class VoucherCopiedEvent(
    voucher: Voucher
): AnalyticsEvent(
    name = "voucher_copied",
    params = mapOf(
        "voucher_id" to voucher.id,
        "voucher_name" to voucher.code.uppercase(),
        "cart_amount_discount" to voucher.cartAmountDiscount,
        "cart_amount_discount_in_percent" to voucher.cartAmountDiscountInPercent,
        "delivery_amount_discount" to voucher.deliveryAmountDiscount,
        "delivery_amount_discount_in_percent" to voucher.deliveryAmountDiscountInPercent
    )
)
