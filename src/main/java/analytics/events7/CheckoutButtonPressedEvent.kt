/*
 * Builds the checkout button pressed analytics event with merchant details, the delivery fee and
 * accuredCashback, both sent as Double values.
 */
package analytics.events7

import com.albevo.analytics.AnalyticsEvent

class CheckoutButtonPressedEvent(
    merchantId: Int,
    merchantName: String,
    deliveryFee: Double,
    brandId: String,
    accuredCashback: Double
) : AnalyticsEvent(
    name = "checkout_button_pressed",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "delivery_fee" to deliveryFee,
        "brand_id" to brandId,
        "accured_cashback" to accuredCashback
    )
)
