package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user opens the Profile page.
 */
class ProfileViewed : AnalyticsEvent(
    name = "profile_viewed",
)
