package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user has opened the Terms and Conditions page.
 */
object TermsRead : AnalyticsEvent(
    name = "terms_read",
)
