/*
 * One page of merchants with the current page, last page and total count.
 */
package app.merchant.model2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem

data class RecentOrdersData(
    val currentPage: Int,
    val lastPage: Int,
    val totalCount: Int,
    val merchants: List<MerchantItem>
)
