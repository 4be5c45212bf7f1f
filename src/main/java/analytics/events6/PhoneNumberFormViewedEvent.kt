/*
 * Form-view event whose source_page value is the page argument itself, not a string, and may be
 * null.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.PhoneNumberPageViewed.Params.SourcePage

class PhoneNumberFormViewedEvent(page: SourcePage?) : AnalyticsEvent(
    name = "phone_number_form_viewed",
    params =
        mapOf(
            "source_page" to page
        ),
)
