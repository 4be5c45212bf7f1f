/*
 * Maps a recent-orders DTO to domain data and fills any absent field with a default.
 */
package app.orders

import app.orders.dto.RecentOrdersDto
import app.orders.recent.RecentOrdersData
import merchant.mapping.MerchantMapper

class OrderMapper(private val merchantMapper: MerchantMapper) {
    fun map(from: RecentOrdersDto): RecentOrdersData {
        // Missing paging gives page 1 of 1 with a count of 0. A null merchant list becomes empty,
        // and each merchant passes through MerchantMapper.
        return RecentOrdersData(
            currentPage = from.currentPage ?: 1,
            lastPage = from.lastPage ?: 1,
            totalCount = from.totalCount ?: 0,
            merchants = from.merchants?.map { merchantMapper.mapMerchantItem(it) } ?: emptyList()
        )
    }
}
