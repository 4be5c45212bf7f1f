package analytics.events3

import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when user views the loyalty screen.
 *
 * @property sourceType The type of the screen the page is opened from.
 * @property provider The analytics provider for this event (Amplitude).
 */
class LoyaltyPageViewed(
    sourceType: LoyaltySpec.SourceType,
) : AnalyticsEvent(
        name = "loyalty_page_viewed",
        params =
            mapOf(
                "source_type" to sourceType.analyticsValue,
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
            ),
    )
