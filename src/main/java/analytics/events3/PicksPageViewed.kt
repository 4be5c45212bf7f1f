package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when a user opens the "Picks" page
 *
 * @property provider The analytics provider for this event (Amplitude & Braze).
 */
class PicksPageViewed : AnalyticsEvent(
    name = "picks_page_viewed",
    providers =
        listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
        ),
)
