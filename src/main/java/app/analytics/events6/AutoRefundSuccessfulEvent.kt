/*
 * Reports a completed automatic refund as the "auto_refund_successful" analytics event, with
 * order, price, merchant and refund-filter values as fixed parameters.
 */
package app.analytics.events6

import com.albevo.analytics.AnalyticsEvent

/**
 * Nullable arguments become null map values, so their keys stay in the parameters even when no
 * value is known.
 */
class AutoRefundSuccessfulEvent(
    orderId: Int,
    brandId: String,
    priceTotal: String,
    mainCategoryId: String,
    merchantName: String?,
    refundMainFilter: String?,
    refundSubFilter: String?,
    refundTotal: String
) : AnalyticsEvent(
    name = "auto_refund_successful",
    params = mapOf(
        "order_id" to orderId,
        "brand_id" to brandId,
        "price_total" to priceTotal,
        "main_category_id" to mainCategoryId,
        "merchant_name" to merchantName,
        "refund_main_filter" to refundMainFilter,
        "refund_sub_filter" to refundSubFilter,
        "refund_total" to refundTotal
    )
)
