package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.SubscriptionToggleUpdated.Params.SubscriptionType

/**
 * Event fired when users adjust a setting related to their subscription.
 *
 * @property toggleUpdate If the toggle is updated "ON" or "OFF".
 * @property subscriptionType Type of subscription of the user.
 */
class SubscriptionToggleUpdated(
    toggleUpdate: Boolean,
    subscriptionType: SubscriptionType,
) : AnalyticsEvent(
        name = "subscription_toggle_updated",
        params =
            mapOf(
                "toggle_update" to toggleUpdate,
                "subscription_type" to subscriptionType,
            ),
    )
