/*
 * Reports a new payment method as "payment_method_changed", using AnalyticsEvent's two-argument
 * form.
 */
package com.albevo.core.checkout.analytics

import com.albevo.analytics.AnalyticsEvent

/**
 * A null restrictionsSet is placed in the map as null.
 */
class PaymentMethodChangedEvent(
    selectedPaymentMethod: String,
    restrictionsSet: String?
) : AnalyticsEvent(
    "payment_method_changed",
    mapOf(
        "payment_method" to selectedPaymentMethod,
        "restrictions_set" to restrictionsSet
    ),
)
