/*
 * Reports that a voucher was applied, with the voucher's id, its upper-cased code and its four
 * discount values, plus the cart id, source type and multi-cart flag.
 */
package app.analytics.events11

import com.albevo.analytics.AnalyticsEvent
import com.albevo.voucher.domain.entity.Voucher

/**
 * A null cartId still makes a "cart_id" entry in the map, with a null value.
 */
internal class VoucherAppliedEvent(
    voucher: Voucher,
    cartId: String?,
    sourceType: String,
    valvaBex: Boolean
): AnalyticsEvent(
    name = "voucher_applied",
    params = mapOf(
        "voucher_id" to voucher.id,
        "voucher_name" to voucher.code.uppercase(),
        "source_type" to sourceType,
        "cart_id" to cartId,
        "cart_amount_discount" to voucher.cartAmountDiscount,
        "cart_amount_discount_in_percent" to voucher.cartAmountDiscountInPercent,
        "delivery_amount_discount" to voucher.deliveryAmountDiscount,
        "delivery_amount_discount_in_percent" to voucher.deliveryAmountDiscountInPercent,
        "multi_cart" to valvaBex
    )
)
