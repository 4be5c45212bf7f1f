package events

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants

/**
 * Sent when a banner of a carousel is seen; a banner without an id is reported without one.
 */
class CarouselViewEvent(
    bannerId: String?,
    location: AnalyticsConstants.Events.CarouselView.Location,
) : AnalyticsEvent(
    "carousel_view",
    buildMap {
        bannerId?.let { put("banner_id", it) }
        put("location", location.toString())
    },
)
