/*
 * Builds the voucher-applied analytics event from payment info, cart ID and the two discount
 * amounts.
 */
package checkout

import app.checkout.PaymentInfo
import com.albevo.analytics.AnalyticsEvent

/**
 * Upper-cases the promo code so differently cased entries report one name; multi_cart is fixed at
 * true.
 */
class VoucherAppliedEvent(
    voucherInfo: PaymentInfo,
    cartId: String,
    cartAmountDiscount: Double,
    deliveryAmountDiscount: Double
) : AnalyticsEvent(
        "voucher_applied", mapOf(
            "voucher_name" to voucherInfo.promoCode.uppercase(),
            "voucher_id" to voucherInfo.voucherId,
            "cart_id" to cartId,
            "cart_amount_discount" to cartAmountDiscount,
            "delivery_amount_discount" to deliveryAmountDiscount,
            "multi_cart" to true
        )
    )
