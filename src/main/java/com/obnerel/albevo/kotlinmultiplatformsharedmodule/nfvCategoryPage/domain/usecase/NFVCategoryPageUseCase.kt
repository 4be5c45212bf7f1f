/*
 * Loads a category page's subcategories, header merchants and item list by category ID, each
 * through a separate suspending call.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase

import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvMerchantShort
import nfv.category.model.NfvSubcategoryShort

interface NFVCategoryPageUseCase {
    suspend fun getCategoryPage(categoryId: Int): NfvSubcategoryShort
    suspend fun getCategoryHeader(categoryId: Int): NfvMerchantShort
    suspend fun getCategoryItems(categoryId: Int): List<NfvMerchantItem>
}
