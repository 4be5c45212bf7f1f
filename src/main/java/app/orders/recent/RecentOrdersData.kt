/*
 * Holds recent-order merchants together with current page, last page and total count.
 */
package app.orders.recent

import com.calleria.core.merchant.entity.MerchantItem

data class RecentOrdersData(
    val currentPage: Int,
    val lastPage: Int,
    val totalCount: Int,
    val merchants: List<MerchantItem>
)
