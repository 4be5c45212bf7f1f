package events

import com.albevo.analytics.AnalyticsEvent

/**
 * Sent when the flash sales list has loaded.
 */
class FlashSalesResultEvent(
    brandId: String,
    branchId: Int,
    category: String,
    deliverySeconds: Int,
) : AnalyticsEvent(
    "flash_sales_result",
    mapOf(
        "brand_id" to brandId,
        "branch_id" to branchId,
        "category" to category,
        "delivery_seconds" to deliverySeconds,
    ),
)
