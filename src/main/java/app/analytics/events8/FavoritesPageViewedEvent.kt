/*
 * Builds one analytics event named favorites_page_viewed, flattening the source type to its string
 * value alongside the two boolean flags.
 */
package app.analytics.events8

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoritesPageViewed.SourceType

/**
 * The parameter map is built once at construction, and the event goes only to the two providers
 * listed below.
 */
class FavoritesPageViewedEvent(
    sourceType: SourceType,
    isEmpty: Boolean,
    recommendationsShown: Boolean
) : AnalyticsEvent(
    name = "favorites_page_viewed",
    params = mapOf(
        "source_type" to sourceType.value,
        "is_empty" to isEmpty,
        "recommendations_shown" to recommendationsShown
    ),
    providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE)
)
