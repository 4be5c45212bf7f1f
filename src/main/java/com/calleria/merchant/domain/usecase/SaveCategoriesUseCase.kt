/*
 * Writes a subcategory's list of filter statuses through MerchantRepository2's saveItems and
 * returns nothing to the caller.
 */
package com.calleria.merchant.domain.usecase

import app.fee.FilterStatus
import app.merchant.repository.MerchantRepository2

class SaveCategoriesUseCase(
    private val repository: MerchantRepository2,
) {

    suspend fun saveCategories(subCategoryId: Int, items: List<FilterStatus>) {
        repository.saveItems(subCategoryId, items)
    }
}
