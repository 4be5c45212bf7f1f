/*
 * Adds, removes and lists favourite merchants, where saving and listing are tied to a business
 * unit.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase

import nfv.category.model.NfvMerchantItem

interface NFVFavoriteMerchantsUseCase {
    suspend fun saveFavoriteMerchant(merchantId: String,  businessUnitId: Int)
    suspend fun removeFavoriteMerchant(merchantId: String)
    suspend fun getFavoriteMerchants(businessUnitId: Int): List<NfvMerchantItem>
}
