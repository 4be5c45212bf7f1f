package favoriteanalytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * A merchant's favourite products list shown: whether it was empty, whether recommendations came
 * instead, and the merchant's brand, branch and name. Sent to Amplitude and Braze.
 */
class FavoriteListEvent(
    isEmpty: Boolean,
    recommendationsShown: Boolean,
    brandId: String,
    branchId: String,
    merchantName: String?,
) : AnalyticsEvent(
    name = "favorite_products_viewed",
    params = mapOf(
        "is_empty" to isEmpty,
        "recommendations_shown" to recommendationsShown,
        "brand_id" to brandId,
        "branch_id" to branchId,
        "merchant_name" to merchantName.orEmpty(),
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
)
