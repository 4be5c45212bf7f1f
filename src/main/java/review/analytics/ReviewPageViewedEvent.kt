/*
 * Builds the analytics event sent to Amplitude and Braze when a review page is shown. The position
 * is reported one-based: index 0 is sent as product_position 1.
 */
package review.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

internal class ReviewPageViewedEvent(
    orderId: Int,
    productId: String,
    productName: String,
    index: Int,
) : AnalyticsEvent(
    name = "review_page_viewed",
    params = mapOf(
        ORDER_ID to orderId,
        PRODUCT_ID to productId,
        PRODUCT_NAME to productName,
        PRODUCT_POSITION to index + 1,
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
) {
    /**
     * These key strings must stay in step with RatingReviewSentEvent for the shared order and
     * product fields.
     */
    private companion object Companion {
        const val ORDER_ID = "order_id"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_NAME = "product_name"
        const val PRODUCT_POSITION = "product_position"
    }
}
