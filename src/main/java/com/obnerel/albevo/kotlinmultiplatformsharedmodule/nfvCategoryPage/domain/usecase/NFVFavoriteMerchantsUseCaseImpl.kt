/*
 * Passes each favourite operation straight to the repository. Saving records both the merchant and
 * its business unit.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository.NFVFavoriteMerchantsRepository
import nfv.category.model.NfvMerchantItem

class NFVFavoriteMerchantsUseCaseImpl(
    private val repository: NFVFavoriteMerchantsRepository
) : NFVFavoriteMerchantsUseCase {
    override suspend fun saveFavoriteMerchant(merchantId: String, businessUnitId: Int) {
        repository.addFavoriteMerchant(merchantId,businessUnitId)
    }

    /**
     * Removal needs only the merchant ID, so no business unit is given to the repository here.
     */
    override suspend fun removeFavoriteMerchant(merchantId: String) {
        repository.deleteFavoriteMerchant(merchantId)
    }

    override suspend fun getFavoriteMerchants(businessUnitId: Int): List<NfvMerchantItem> {
        return repository.getFavoriteMerchants(businessUnitId)
    }
}
