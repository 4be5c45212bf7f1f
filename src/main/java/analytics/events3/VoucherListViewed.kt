package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when a user views the list of vouchers.
 *
 * @param codes A list of voucher codes the user has at the time of viewing the page.
 * @property provider The analytics provider for this event (Amplitude).
 */
class VoucherListViewed(
    codes: List<String>,
) : AnalyticsEvent(
    name = "view_vouchers_all",
    params =
        mapOf(
            "codes" to codes,
        ),
    providers =
        listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
        ),
)
