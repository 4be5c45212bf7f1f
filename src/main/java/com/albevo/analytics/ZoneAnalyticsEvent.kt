/*
 * A UserProperty storing the zone name under the default Braze and Amplitude providers.
 */
package com.albevo.analytics

class ZoneAnalyticsEvent(zoneName: String) : UserProperty(
    propertyName = "user_zone_name",
    parameter = zoneName,
)
