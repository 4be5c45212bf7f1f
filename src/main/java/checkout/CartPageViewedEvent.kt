/*
 * Builds the cart-page-viewed analytics event by packing cart, merchant, category, brand and price
 * figures into a parameter map keyed by snake_case names.
 */
package checkout

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Passes an explicit providers list of Amplitude, Braze and Firebase; the ID lists and amounts go
 * into the map as given, without conversion.
 */
class CartPageViewedEvent(
    cartId: String,
    merchantIds: List<String>,
    deliveryFee: Double,
    mainCategoryIds: List<String>,
    brandIds: List<String>,
    merchantCount: Int,
    total: Double,
    subtotal: Double,
    scheduledDeliveryAlert: Boolean
) : AnalyticsEvent(
        "m_cart_page_viewed",
        mapOf(
            "cart_id" to cartId,
            "merchant_ids" to merchantIds,
            "delivery_fee" to deliveryFee,
            "main_category_ids" to mainCategoryIds,
            "brand_ids" to brandIds,
            "merchant_count" to merchantCount,
            "total" to total,
            "subtotal" to subtotal,
            "scheduled_delivery_alert" to scheduledDeliveryAlert
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )
