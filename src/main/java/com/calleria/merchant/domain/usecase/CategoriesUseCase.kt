/*
 * Passes category filter-status requests straight to MerchantRepository2: a one-shot suspend fetch
 * by subcategory id, and a Flow for watching the stored items.
 */
package com.calleria.merchant.domain.usecase

import kotlinx.coroutines.flow.Flow
import app.fee.FilterStatus
import app.merchant.repository.MerchantRepository2

class CategoriesUseCase(
    private val repository: MerchantRepository2,
) {

    suspend fun getCategories(subCategoryId: Int): List<FilterStatus> {
        return repository.fetchItems(subCategoryId)
    }

    fun observeCategories(): Flow<List<FilterStatus>> {
        return repository.observeItems()
    }
}
