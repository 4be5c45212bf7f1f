/*
 * Builds the change_payment_method_viewed analytics event from the preselected payment method and
 * the restrictions set, both sent as plain strings under the keys in Params. No provider list is
 * passed here, unlike in the checkout events.
 */
package com.albevo.core.checkout.analytics

import com.albevo.analytics.AnalyticsEvent

/**
 * Sent when the payment method selection is viewed.
 */
class PaymentMethodViewedEvent(
    preselectedMethod: String,
    restrictionsSet: String
) : AnalyticsEvent(
    "change_payment_method_viewed",
    mapOf(
        Params.DEFAULT_PAYMENT_METHOD to preselectedMethod,
        Params.RESTRICTIONS_SET to restrictionsSet
    )
) {
    internal object Params {
        const val DEFAULT_PAYMENT_METHOD = "default_payment_method"
        const val RESTRICTIONS_SET = "restrictions_set"
    }
}
