package rating

import com.albevo.analytics.AnalyticsEvent

/**
 * The "order rated" analytics event the rating sheets send: the order and its store, the rating
 * given (0 when the sheet was skipped), the chosen reasons, the comment and the tip.
 */
class RateOrderRequest(
    orderId: Int,
    storeId: Int,
    storeName: String,
    brandId: String,
    rating: Int,
    orderRatingReasons: Collection<String>,
    orderRatingComment: String,
    itemCategoryId: String,
    sourceType: String,
    tip: Int = 0,
) : AnalyticsEvent(
    "order_rated",
    mapOf(
        "order_id" to orderId,
        "store_id" to storeId,
        "store_name" to storeName,
        "brand_id" to brandId,
        "rating" to rating,
        "reasons" to orderRatingReasons.joinToString(","),
        "comment" to orderRatingComment,
        "item_category_id" to itemCategoryId,
        "tip" to tip,
        "source_type" to sourceType,
    )
)
