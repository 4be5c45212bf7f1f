/*
 * Holds one page of list results with its paging counters; the defaults describe page 1 of 1 with
 * no items.
 */
package seldetor

import com.albevo.feature_recent_orders.presentation.adapter.SeldeTorListItem

data class SeldeTorDvo(
    val currentPage: Int = 1,
    val lastPage: Int = 1,
    val totalCount: Int = 0,
    val items: List<SeldeTorListItem> = emptyList()
)
