package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user logs out of the app.
 */
object UserLoggedOut : AnalyticsEvent(
    name = "user_logged_out",
)
