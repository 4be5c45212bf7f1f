/*
 * Builds the reviews_page_viewed analytics event, passing merchant id, merchant name and brand id
 * as its parameters.
 */
package analytics.events5

import com.albevo.analytics.AnalyticsEvent

class ReviewsPageViewedEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
) : AnalyticsEvent(
    name = "reviews_page_viewed",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId
    )
)
