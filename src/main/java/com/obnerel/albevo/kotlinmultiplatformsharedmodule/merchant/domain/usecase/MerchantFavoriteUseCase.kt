/*
 * Declares the favourite-merchant operations: suspending add and remove by merchant id, plus a
 * non-suspending read that returns a BrandSelection.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase

import app.merchant.catalog.BrandSelection

interface MerchantFavoriteUseCase {
    suspend fun addFavorite(merchantId: String)
    suspend fun removeFavorite(merchantId: String)
    fun getFavorites(): BrandSelection
}
