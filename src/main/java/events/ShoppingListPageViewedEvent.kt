package events

import com.albevo.analytics.AnalyticsEvent

/**
 * Sent when the shopping list builder opens.
 */
class ShoppingListPageViewedEvent(
    brandId: String,
    merchantId: Int,
    merchantName: String,
    sourceType: String,
) : AnalyticsEvent(
    "shopping_list_page_viewed",
    mapOf(
        "brand_id" to brandId,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "source_type" to sourceType,
    ),
)
