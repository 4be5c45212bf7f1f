/*
 * Builds the favorite_product_added analytics event by passing the constructor arguments to the
 * AnalyticsEvent base class as a keyed parameter map.
 */
package app.analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Price is the only value in the map that is not a string.
 */
class FavoriteProductAddedEvent(
    productId: String,
    productName: String,
    productPrice: Double,
    merchantId: String,
    merchantName: String,
    brandId: String
) : AnalyticsEvent(
    name = "favorite_product_added",
    params = mapOf(
        "product_id" to productId,
        "product_name" to productName,
        "product_price" to productPrice,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId
    )
)
