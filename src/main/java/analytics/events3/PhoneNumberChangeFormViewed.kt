package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.PhoneNumberChangeFormViewed.Params.SourcePage

/**
 * Event fired when a user opens the "Change Phone Number" form.
 * The user can view the form to change their phone number.
 */
class PhoneNumberChangeFormViewed : AnalyticsEvent(
    name = "phone_number_change_form_viewed",
    params =
        mapOf(
            "source_page" to SourcePage.PROFILE,
        ),
)
