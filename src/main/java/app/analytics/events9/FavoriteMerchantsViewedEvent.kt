/*
 * Defines the favorite_merchants_viewed analytics event, which carries the given source type's
 * value and is sent to the two providers listed.
 */
package app.analytics.events9

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoriteMerchantsViewed.SourceType

class FavoriteMerchantsViewedEvent (sourceType: SourceType) : AnalyticsEvent(
    name = "favorite_merchants_viewed",
    params = mapOf(
        "source_type" to sourceType.value,
    ),
    providers = listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_BRAZE
    )
)
