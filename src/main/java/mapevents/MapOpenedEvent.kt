package mapevents

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * The merchants map was opened from the given source.
 */
class MapOpenedEvent(sourceType: String) : AnalyticsEvent(
    "map_opened",
    mapOf("source_type" to sourceType),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
)
