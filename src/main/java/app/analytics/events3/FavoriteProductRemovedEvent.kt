/*
 * Builds the favorite_product_removed analytics event. It uses the same keys and value types as
 * the added event, and only the event name differs.
 */
package app.analytics.events3

import com.albevo.analytics.AnalyticsEvent

class FavoriteProductRemovedEvent(
    productId: String,
    productName: String,
    productPrice: Double,
    merchantId: String,
    merchantName: String,
    brandId: String
) : AnalyticsEvent(
    name = "favorite_product_removed",
    params = mapOf(
        "product_id" to productId,
        "product_name" to productName,
        "product_price" to productPrice,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId
    )
)
