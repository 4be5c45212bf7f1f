/*
 * Event with a name and no parameters; each construction makes a new instance.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent

class SignUpDetailsFormViewedEvent : AnalyticsEvent(
    name = "sign_up_details_form_viewed",
)
