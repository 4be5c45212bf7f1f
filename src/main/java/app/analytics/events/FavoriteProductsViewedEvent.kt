/*
 * Describes the favorite_products_viewed analytics event: its single source_type parameter takes
 * the given SourceType's value, and the event goes to the Amplitude and Braze providers.
 */
package app.analytics.events

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoriteProductsViewed.SourceType

class FavoriteProductsViewedEvent(sourceType: SourceType) : AnalyticsEvent(
    name = "favorite_products_viewed",
    params = mapOf(
        "source_type" to sourceType.value
    ),
    providers = listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_BRAZE
    )
)
