/*
 * Reports that a list of vouchers was shown, with every voucher id in list order and the list
 * size.
 */
package app.analytics.events11

import com.albevo.analytics.AnalyticsEvent
import com.albevo.voucher.domain.entity.Voucher

/**
 * An empty list gives an empty id list and a count of 0.
 */
internal class VoucherListViewedEvent(
    vouchers: List<Voucher>,
    valvaBex: Boolean
): AnalyticsEvent(
    name = "voucher_list_viewed",
    params = mapOf(
        "voucher_ids" to vouchers.map { it.id },
        "voucher_count" to vouchers.size,
        "multi_cart" to valvaBex
    )
)
