/*
 * Button event whose source_type is always the literal google, whatever the caller's flow.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent

class SignupButtonPressedEvent : AnalyticsEvent(
    name = "signup_button_pressed",
    params =
        mapOf(
            "source_type" to "google",
        )
)
