/*
 * Maps a recent-orders DTO to the app model and converts each merchant through the item mapper.
 */
package renvivik

import app.mapper.merchant.MerchantItemMapper
import app.merchant.model2.RecentOrdersData
import app.seldetor.SeldeTorDto

class SeldeTorMapper(
    private val merchantItemMapper: MerchantItemMapper
) {
    /**
     * A missing page becomes 1, a missing count 0 and a missing merchant list empty.
     */
    fun map(from: SeldeTorDto): RecentOrdersData =
        RecentOrdersData(
            currentPage = from.currentPage ?: 1,
            lastPage = from.lastPage ?: 1,
            merchants = from.merchants?.map(merchantItemMapper::toMerchantItem) ?: emptyList(),
            totalCount = from.totalCount ?: 0,
        )
}
