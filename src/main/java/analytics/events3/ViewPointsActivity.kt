package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when a user views the points activity.
 *
 * @param pointsBalance Points balance of the user.
 * @param selectedMonth Selected month for the points activity.
 * @param selectedYear Selected year for the points activity.
 *
 * @property provider The analytics provider for this event (Amplitude).
 */
class ViewPointsActivity(
    pointsBalance: Double,
    selectedMonth: Int,
    selectedYear: Int,
) : AnalyticsEvent(
        name = "view_points_activity",
        params =
            mapOf(
                "points_balance" to pointsBalance,
                "selected_month" to selectedMonth,
                "selected_year" to selectedYear,
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
            ),
    )
