/*
 * Reports a cancelled refund request as the "refund_request_cancelled" analytics event, with
 * order, price, merchant and refund-filter values as fixed parameters.
 */
package app.analytics.events6

import com.albevo.analytics.AnalyticsEvent

/**
 * Unlike the processed and auto-refund events, this one has no refund_total parameter; nullable
 * arguments still keep their keys.
 */
class RefundRequestCancelledEvent(
    orderId: Int,
    brandId: String,
    priceTotal: String,
    mainCategoryId: String,
    merchantName: String?,
    refundMainFilter: String?,
    refundSubFilter: String?
) : AnalyticsEvent(
    name = "refund_request_cancelled",
    params = mapOf(
        "order_id" to orderId,
        "brand_id" to brandId,
        "price_total" to priceTotal,
        "main_category_id" to mainCategoryId,
        "merchant_name" to merchantName,
        "refund_main_filter" to refundMainFilter,
        "refund_sub_filter" to refundSubFilter
    )
)
