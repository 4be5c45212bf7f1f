/*
 * Analytics event for an entered phone number; the map holds the number and the source type
 * converted to a string.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.SourceType

class PhoneEnteredEvent(
    phoneNumber: String,
    sourceType: SourceType,
) : AnalyticsEvent(
    name = "phone_entered",
    params =
        mapOf(
            "phone_number" to phoneNumber,
            "source_type" to sourceType.toString(),
        ),
)
