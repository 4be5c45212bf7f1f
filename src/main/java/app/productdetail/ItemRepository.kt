/*
 * Suspending lookups that return recent orders data for an item id.
 */
package app.productdetail

import app.orders.recent.RecentOrdersData

interface ItemRepository {
    suspend fun loadDetails(itemId: Int): RecentOrdersData

    suspend fun loadSummary(itemId: Int): RecentOrdersData
}
