/*
 * Builds the car-plate-added analytics event, whose only parameter is the caller's source type as
 * a string.
 */
package app.analytics.carplate

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants

class CarPlateAddedAnalytics(
    sourceType: AnalyticsConstants.Events.CarPlateAdded.SourceType
) : AnalyticsEvent(
    name = "car_plate_added",
    params = mapOf(
        "source_type" to sourceType.toString(),
    )
)
