/*
 * Converts the merchant-model RecentOrdersData, imported under the alias RecentOrdersResult, into
 * this package's RecentOrdersData. Paging counts are copied unchanged, and each merchant is mapped
 * with toMerchantItem.
 */
package app.orders.recent

import app.fee.toMerchantItem
import app.merchant.model2.RecentOrdersData as RecentOrdersResult

fun RecentOrdersResult.toRecentOrdersData(): RecentOrdersData =
    RecentOrdersData(
        currentPage = currentPage,
        lastPage = lastPage,
        totalCount = totalCount,
        merchants = merchants.map { it.toMerchantItem() }
    )
