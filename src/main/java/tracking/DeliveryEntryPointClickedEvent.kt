package tracking

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.DeliveryEntryPointClicked.Params.SOURCE

/**
 * Event fired when the user opens the delivery service from one of its entry points.
 *
 * @param source The entry point that was clicked (reported in SOURCE's title-case form).
 */
class DeliveryEntryPointClickedEvent(
    source: SOURCE,
) : AnalyticsEvent(
        name = "delivery_entry_point_clicked",
        params =
            mapOf(
                "source" to source.toString(),
            ),
    )
