/*
 * Describes the "view_voucher_list" event; the whole list of codes goes under the single "codes"
 * key.
 */
package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

class ViewVoucherListEvent(
    codes: List<String>,
) : AnalyticsEvent(
    "view_voucher_list",
    mapOf("codes" to codes),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE),
)
