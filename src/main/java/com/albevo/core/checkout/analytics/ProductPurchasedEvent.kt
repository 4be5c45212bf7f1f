package com.albevo.core.checkout.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Goes to Amplitude and AppsFlyer, not Firebase, unlike the first purchase event. productName,
 * options, addons and sourceType may be null and are placed in the map unchanged. valvaBex
 * defaults to false when not passed. The two marketplace lists are sent under the mp_ keys and are
 * never null.
 */
class ProductPurchasedEvent(
    merchantId: String,
    merchantName: String,
    productId: String,
    productName: String?,
    quantity: Int,
    price: Double,
    revenue: Double,
    productRequiredOptions: List<String>?,
    productAddons: List<String>?,
    brandId: String,
    sourceType: String?,
    mainCategoryId: String,
    valvaBex: Boolean = false,
    marketplaceMainCategories: List<String>,
    marketplaceSubCategories: List<String>
) : AnalyticsEvent(
    "product_purchased",
    mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "product_id" to productId,
        "product_name" to productName,
        "quantity" to quantity,
        "price" to price,
        "revenue" to revenue,
        "product_required_options" to productRequiredOptions,
        "product_addons" to productAddons,
        "brand_id" to brandId,
        "source_type" to sourceType,
        "main_category_id" to mainCategoryId,
        "multi_cart" to valvaBex,
        "mp_category_ids" to marketplaceMainCategories,
        "mp_subcategory_ids" to marketplaceSubCategories
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_APPSFLYER)
)
