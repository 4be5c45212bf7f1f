/*
 * Analytics event that holds only the updated phone number under phone_number.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent

class PhoneNumberUpdatedEvent(
    phoneNumber: String,
) : AnalyticsEvent(
    name = "phone_number_updated",
    params =
        mapOf(
            "phone_number" to phoneNumber,
        ),
)
