package mapevents

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.MapClusterClicked.SourceType

/**
 * A cluster (a food court) was tapped on the merchants map.
 */
class MapClusterClickedEvent(sourceType: SourceType) : AnalyticsEvent(
    "map_cluster_clicked",
    mapOf("source_type" to sourceType.toString()),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
)
