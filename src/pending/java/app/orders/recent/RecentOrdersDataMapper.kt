package app.orders.recent

import merchantmodel.toMerchantItem
import orders.RecentOrdersResult

/**
 * Copies the paging fields unchanged and converts each merchant in order, so an empty result gives
 * an empty list.
 */
fun RecentOrdersResult.toRecentOrdersData(): RecentOrdersData =
    RecentOrdersData(
        currentPage = currentPage,
        lastPage = lastPage,
        totalCount = totalCount,
        merchants = merchants.map { it.toMerchantItem() }
    )
