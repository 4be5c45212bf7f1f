package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.SeeAllShown.SourceType

/**
 * Event fired when the "See All" button is shown.
 *
 * @param sourceType Components sourced from which category are presented in this "See All" page.
 *
 * @property provider The analytics provider for this event (Amplitude & Braze).
 */
class SeeAllShown(
    sourceType: SourceType,
) : AnalyticsEvent(
        name = "see_all_shown",
        params =
            mapOf(
                "source_type" to sourceType.toString(),
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
                AnalyticsProvider.ANALYTICS_BRAZE,
            ),
    )
