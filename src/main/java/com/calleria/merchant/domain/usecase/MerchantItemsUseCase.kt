/*
 * Forwards merchant item queries to MerchantRepository2 without changing them.
 */
package com.calleria.merchant.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import app.fee.PopularBrand
import app.merchant.model.HomeMerchants
import app.merchant.repository.MerchantRepository2

class MerchantItemsUseCase(
    private val repository: MerchantRepository2,
) {
    /**
     * first, second, third, the FastFilter and the optional extra are all passed to
     * fetchFilteredItems in the same order.
     */
    suspend fun getFilteredMerchantItems(first: Int, second: Int, third: Int, filter: FastFilter, extra: Int?): HomeMerchants {
        return repository.fetchFilteredItems(first, second, third, filter, extra)
    }
    /**
     * Returns popular brands for a subcategory id, even though the method name speaks of
     * merchants.
     */
    suspend fun getMerchantsByCategory(subCategoryId: Int): List<PopularBrand> {
        return repository.fetchCategories(subCategoryId)
    }
}
