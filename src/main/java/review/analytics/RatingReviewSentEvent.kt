/*
 * Builds the analytics event sent when a rating and review is submitted, sending it to the
 * Amplitude and Braze providers under fixed snake_case parameter keys. Every value is passed
 * through as given, except the review text, which goes through nullIfEmpty before it is placed in
 * the map.
 */
package review.analytics

import com.calleria.utils.nullIfEmpty
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

internal class RatingReviewSentEvent(
    orderId: Int,
    productId: String,
    productName: String,
    rating: Int,
    review: String,
    mpCategoryId: String,
    mpSubcategoryId: String,
    isAnonymus: Boolean
) : AnalyticsEvent(
    name = "rating_review_sent",
    params = mapOf(
        ORDER_ID to orderId,
        PRODUCT_ID to productId,
        PRODUCT_NAME to productName,
        RATING to rating,
        REVIEW to review.nullIfEmpty(),
        MP_CATEGORY_ID to mpCategoryId,
        MP_SUBCATEGORY_ID to mpSubcategoryId,
        ANONYMOUS to isAnonymus,
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
) {
    /**
     * order_id, product_id and product_name match the keys in ReviewPageViewedEvent, so changing
     * one here makes the two events report under different keys.
     */
    private companion object {
        const val ORDER_ID = "order_id"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_NAME = "product_name"
        const val RATING = "rating"
        const val REVIEW = "review"
        const val MP_CATEGORY_ID = "mp_category_id"
        const val MP_SUBCATEGORY_ID = "mp_subcategory_id"
        const val ANONYMOUS = "anonymous"
    }
}
