package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when the top navigation modal is shown.
 *
 * @param name Name of the service group that the modal contains.
 * @param position Position of the modal.
 *
 * @property provider The analytics provider for this event (Amplitude & Braze).
 */
class TopNavigationModalShown(
    name: String,
    position: Int,
) : AnalyticsEvent(
        name = "top_navigation_modal_shown",
        params =
            mapOf(
                "service_group_name" to name,
                "top_navigation_position" to position,
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
                AnalyticsProvider.ANALYTICS_BRAZE,
            ),
    )
