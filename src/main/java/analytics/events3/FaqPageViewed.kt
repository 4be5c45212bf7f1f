package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when the user opens the FAQ page.
 *
 * @param provider The analytics provider for this event (Amplitude).
 */
class FaqPageViewed : AnalyticsEvent(
    name = "faq_page_viewed",
    providers =
        listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
        ),
)
