/*
 * Reports a processed refund request as the "refund_request_processed" analytics event, with
 * order, price, merchant, refund-filter and refund-total values as fixed parameters.
 */
package app.analytics.events6

import com.albevo.analytics.AnalyticsEvent

/**
 * Nullable arguments become null map values, so their keys stay in the parameters even when no
 * value is known.
 */
class RefundRequestProcessedEvent(
    orderId: Int,
    brandId: String,
    priceTotal: String,
    mainCategoryId: String,
    merchantName: String?,
    refundMainFilter: String?,
    refundSubFilter: String?,
    refundTotal: String
) : AnalyticsEvent(
    name = "refund_request_processed",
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
