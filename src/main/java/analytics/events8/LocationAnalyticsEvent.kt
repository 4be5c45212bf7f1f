package analytics.events8

import com.albevo.analytics.AnalyticsEvent

/**
 * Location analytics event
 */
class LocationAnalyticsEvent(
    latitude: Double,
    longitude: Double,
    address: String,
    zoneName: String?
) : AnalyticsEvent(
    name = "location_changed",
    params = mapOf(
        "latitude" to latitude,
        "longitude" to longitude,
        "address" to address,
        "zone_name" to zoneName
    )
)
