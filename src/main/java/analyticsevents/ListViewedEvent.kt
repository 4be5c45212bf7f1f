package analyticsevents

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MapClusterListViewed.SourceType

/**
 * The map's "see all" list (of the shown branches or of a food court) was opened.
 */
class ListViewedEvent(sourceType: SourceType) : AnalyticsEvent(
    "map_cluster_list_viewed",
    mapOf("source_type" to sourceType.toString()),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
)
