/*
 * Analytics event for an entered one-time code, carrying the code, the phone number and the source
 * type as a string.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.SourceType

class OtpEnteredEvent(
    otp: String,
    phoneNumber: String,
    sourceType: SourceType,
) : AnalyticsEvent(
    name = "otp_entered",
    params =
        mapOf(
            "otp" to otp,
            "phone_number" to phoneNumber,
            "source_type" to sourceType.toString(),
        ),
)
