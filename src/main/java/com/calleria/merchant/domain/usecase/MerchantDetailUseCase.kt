/*
 * Forwards merchant lookups to MerchantRepository2 and returns its results as they come back.
 */
package com.calleria.merchant.domain.usecase

import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.ui.components.FastFilterStatuses
import app.merchant.model.Category
import app.merchant.repository.MerchantRepository2

class MerchantDetailUseCase(
    private val repository: MerchantRepository2,
) {
    /**
     * merchantId has no default and must be passed, though it may be null; the category and
     * subcategory ids default to null.
     */
    suspend fun getMerchantDetail(
        merchantId: Int?,
        categoryId: Int? = null,
        subCategoryId: Int? = null
    ): Category {
        return repository.fetchSummary(merchantId, categoryId, subCategoryId)
    }

    suspend fun getMerchants(categoryId: Int?): List<Merchant> {
        return repository.fetchMerchants(categoryId)
    }

    /**
     * first, second and statuses are passed on in the same order, with the fast-filter statuses
     * narrowing the returned items.
     */
    suspend fun getMerchantItems(first: Int, second: Int, statuses: FastFilterStatuses): List<MerchantItem> {
        return repository.fetchMerchantItems(first, second, statuses)
    }
}
