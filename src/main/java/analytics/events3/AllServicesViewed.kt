package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.AllServicesViewed.Params.Source

/**
 * Event fired when a user opens the "All Services" page.
 *
 * @param source App room from where the user has navigated
 * to the "All Services" page from.
 */
class AllServicesViewed(
    source: Source,
) : AnalyticsEvent(
        name = "all_services_viewed",
        params =
            mapOf(
                "source_type" to source.analyticsValue,
            ),
    )
