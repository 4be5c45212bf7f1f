package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.repository

import app.merchant.catalog.BrandSelection
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.api.MerchantApi
import merchant.data.entity.FavouriteIdBody

/**
 * Adds merchants to and removes them from the user's favourites. A change stays pending from the
 * moment it is sent until the backend confirms it, so a change that failed can be taken back and
 * retried.
 */
class MerchantFavoriteRepository(
    private val apiClient: MerchantApi,
) {
    private var pendingRequest: BrandSelection? = null

    suspend fun addToFavourite(merchantId: String) {
        send(BrandSelection(merchantId, isSelected = true))
    }

    suspend fun removeFromFavourite(merchantId: String) {
        send(BrandSelection(merchantId, isSelected = false))
    }

    /**
     * Returns the last change the backend has not confirmed and forgets it; throws
     * NoSuchElementException when every change went through.
     */
    fun takePendingRequest(): BrandSelection {
        val request = pendingRequest ?: throw NoSuchElementException("No favourite change is pending")
        pendingRequest = null
        return request
    }

    private suspend fun send(request: BrandSelection) {
        pendingRequest = request
        val body = FavouriteIdBody(request.brandId)
        val response = if (request.isSelected) {
            apiClient.addMerchantToFavList(body)
        } else {
            apiClient.deleteMerchantFromFavList(body)
        }
        when (response.status) {
            "SUCCESS" -> if (pendingRequest === request) pendingRequest = null
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
