/*
 * Packages order, merchant, promo and user details into the "first_purchase" analytics event, sent
 * to AppsFlyer and Firebase.
 */
package com.albevo.core.checkout.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Each constructor argument goes under one snake_case key in a mutable map. User email, mobile
 * number and name are sent as given, and afCurrency and afRevenue travel under their own keys,
 * separate from order_total.
 */
class FirstPurchaseEvent(
    orderId: Int,
    orderTotal: Double,
    productsQuantity: Int,
    brandId: String,
    merchantId: Int,
    merchantName: String,
    promoCode: String,
    userEmail: String,
    userMobileNumber: String,
    userName: String,
    afCurrency: String,
    afRevenue: Double
) : AnalyticsEvent(
    "first_purchase",
    mutableMapOf(
        "order_id" to orderId,
        "order_total" to orderTotal,
        "products_quantity" to productsQuantity,
        "brand_id" to brandId,
        "promo_code" to promoCode,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "user_email" to userEmail,
        "user_mobile_number" to userMobileNumber,
        "user_name" to userName,
        "af_currency" to afCurrency,
        "af_revenue" to afRevenue
    ),
    listOf(
        AnalyticsProvider.ANALYTICS_APPSFLYER,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
)
