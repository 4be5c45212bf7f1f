/*
 * Builds the cutlery added analytics event.
 */
package analytics.events7

import com.albevo.analytics.AnalyticsEvent

/**
 * A null cutleryNumber is sent as 0, so cutlery_number is always an Int.
 */
class CutleryAddedEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    cutleryNumber: Int?
) : AnalyticsEvent(
    name = "cutlery_added",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "cutlery_number" to (cutleryNumber ?: 0)
    )
)
