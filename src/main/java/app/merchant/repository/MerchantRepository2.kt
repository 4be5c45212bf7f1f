/*
 * Suspend contract for merchant data, plus an observed Flow of FilterStatus lists. The reads are
 * keyed by merchant, business unit, branch and region ids, and each read returns a single domain
 * type. Callers must run the suspend functions from a coroutine.
 */
package app.merchant.repository

import app.merchant.model.Category
import app.merchant.model.HomeMerchants
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import kotlinx.coroutines.flow.Flow
import app.fee.FilterStatus
import app.fee.PopularBrand

interface MerchantRepository2{
    fun observeItems(): Flow<List<FilterStatus>>
    suspend fun fetchItems(merchantId: Int): List<FilterStatus>
    /**
     * categoryId is the only nullable parameter here, so a call can leave out the category while
     * the three ids are always required.
     */
    suspend fun fetchFilteredItems(
            businessUnitId: Int,
            branchId: Int,
            regionId: Int,
            filter: FastFilter,
            categoryId: Int?
    ): HomeMerchants

    suspend fun fetchCategories(businessUnitId: Int): List<PopularBrand>
    suspend fun fetchMerchantItems(businessUnitId: Int, branchId: Int, filterStatuses: FastFilterStatuses): List<MerchantItem>
    /**
     * saveItems takes the same FilterStatus list that fetchItems returns and observeItems emits,
     * so fetched items can be written back under a business unit id.
     */
    suspend fun saveItems(businessUnitId: Int, items: List<FilterStatus>)
    suspend fun fetchMerchants(regionId: Int?): List<Merchant>
    /**
     * All three ids are nullable, so callers may pass any subset of them.
     */
    suspend fun fetchSummary(businessUnitId: Int?, branchId: Int?, orderId: Int?): Category
}
