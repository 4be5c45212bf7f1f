package mapper

import app.orders.recent.RecentOrdersData
import com.albevo.feature_recent_orders.presentation.adapter.SeldeTorListItem
import seldetor.SeldeTorDvo

/** The recent-orders page as the list shows it: its paging and one merchant row per merchant, in order. */
class RecentOrdersDvoMapper {
    fun map(data: RecentOrdersData): SeldeTorDvo =
        SeldeTorDvo(
            currentPage = data.currentPage,
            lastPage = data.lastPage,
            totalCount = data.totalCount,
            items = data.merchants.map { SeldeTorListItem.MerchantType(it) }
        )
}
