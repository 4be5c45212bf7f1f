/*
 * Builds the analytics event sent when a gift form is submitted. It passes merchant, brand,
 * recipient, message and anonymity details to the AnalyticsEvent base as one flat parameter map.
 */
package app.analytics.gift

import com.albevo.analytics.AnalyticsEvent

class GiftDetailsSubmittedEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    recipientName: String,
    recipientPhone: String,
    message: String,
    anonymousSender: Boolean,
) : AnalyticsEvent(
    name = "gift_details_submitted",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "recipient_name" to recipientName,
        "recipient_phone" to recipientPhone,
        "message" to message,
        "anonymous_sender" to anonymousSender,
    )
)
