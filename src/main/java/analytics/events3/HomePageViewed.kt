package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.HomePageViewed.Params.CustomerStatus
import com.albevo.analytics.constants.AnalyticsConstants.Events.HomePageViewed.Params.SourceType
import java.util.Calendar

/**
 * Event fired when a user opens the homepage.
 *
 * @param customerId Authorized customer id of the user.
 * @param isFirstSession Whether it's the first session after installation of the app.
 * @param zoneName Name of the zone the user has selected to order from.
 * @param isDarkModeActive Whether dark mode is active or not.
 *
 * @property provider The analytics provider for this event (Amplitude & Braze & Firebase).
 */
class HomePageViewed(
    customerId: String?,
    isFirstSession: Boolean,
    zoneName: String?,
    isDarkModeActive: Boolean,
    sourceType: SourceType? = null,
) : AnalyticsEvent(
        name = "homepage_viewed",
        params =
            mapOf(
                "customer_status" to if (customerId != null) CustomerStatus.LOGGED_IN else CustomerStatus.GUEST,
                "first_session" to isFirstSession,
                "source_type" to sourceType?.analyticsValue,
                "hour" to Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                "zone_name" to zoneName,
                "weekday" to AnalyticsMapper.getDayOfWeek(),
                "is_dark_mode_active" to isDarkModeActive,
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
                AnalyticsProvider.ANALYTICS_BRAZE,
                AnalyticsProvider.ANALYTICS_FIREBASE,
            ),
    )
