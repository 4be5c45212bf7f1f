/*
 * A single shared event instance with only a name and no parameters.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent

object OtpFailedEvent : AnalyticsEvent(
    name = "otp_failed",
)
