/*
 * Implements the favourite use case by forwarding each call unchanged to
 * MerchantFavoriteRepository, with no checks or caching of its own.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase

import app.merchant.catalog.BrandSelection
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.repository.MerchantFavoriteRepository

class MerchantFavoriteUseCaseImpl(
    private val repository: MerchantFavoriteRepository,
) : MerchantFavoriteUseCase {

    override suspend fun addFavorite(merchantId: String) {
        repository.addToFavourite(merchantId)
    }

    override suspend fun removeFavorite(merchantId: String) {
        repository.removeFromFavourite(merchantId)
    }

    override fun getFavorites(): BrandSelection {
        // The favourites come from takePendingRequest rather than a dedicated getter, and, like
        // the interface, this read does not suspend.
        return repository.takePendingRequest()
    }

}
