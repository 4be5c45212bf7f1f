/*
 * Each method hands the category ID to one repository call and returns its result unchanged, with
 * no caching or merging between calls.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository.NFVCategoryPageRepository
import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvMerchantShort
import nfv.category.model.NfvSubcategoryShort

class NFVCategoryPageUseCaseImpl(
    private val nfvCategoryPageRepository: NFVCategoryPageRepository
) : NFVCategoryPageUseCase {

    override suspend fun getCategoryPage(categoryId: Int): NfvSubcategoryShort {
        return nfvCategoryPageRepository.getCategories(categoryId)
    }

    /**
     * The header comes from the repository's merchants-by-category lookup.
     */
    override suspend fun getCategoryHeader(categoryId: Int): NfvMerchantShort {
        return nfvCategoryPageRepository.getMerchantsByCategory(categoryId)
    }

    /**
     * The items are the repository's popular stores for the category.
     */
    override suspend fun getCategoryItems(categoryId: Int): List<NfvMerchantItem> {
        return nfvCategoryPageRepository.getPopularStores(categoryId)
    }
}
