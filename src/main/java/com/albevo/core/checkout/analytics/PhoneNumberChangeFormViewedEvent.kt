/*
 * Records a view of the phone number change form, with the source page fixed to payment.
 */
package com.albevo.core.checkout.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants

/**
 * Takes no arguments, so every instance carries the same single parameter.
 */
class PhoneNumberChangeFormViewedEvent: AnalyticsEvent(
    "phone_number_change_form_viewed",
    mapOf(
        "source_page" to AnalyticsConstants.Events.PhoneNumberChangeFormViewed.Params.SourcePage.PAYMENT
    ),
)
