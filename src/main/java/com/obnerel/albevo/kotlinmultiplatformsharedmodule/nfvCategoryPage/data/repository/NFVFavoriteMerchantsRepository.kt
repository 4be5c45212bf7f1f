/*
 * Adds, removes and lists favorite merchants through the API, running each call on Dispatchers.IO.
 * Add and delete judge success only by the Boolean data field and ignore the status string.
 * Listing uses the same status branching as the category repository before mapping the items.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository

import category.mapper.MerchantDtoMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.network.NFVFavoriteMerchantsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nfv.category.model.NfvMerchantItem
import nfv.merchant.AddToFavoriteRequest
import nfv.merchant.DeleteFromFavoriteRequest

class NFVFavoriteMerchantsRepository(
    private val api: NFVFavoriteMerchantsApi,
    private val nfvCategoriesPageMapper: MerchantDtoMapper,
) {

    suspend fun addFavoriteMerchant(itemId: String, categoryId: Int) {
        withContext(Dispatchers.IO) {
            val request = AddToFavoriteRequest(itemId, categoryId)
            val response = api.addFavoriteMerchant(request)
            // Only an explicit false fails, because comparing a nullable Boolean with false is
            // false for null. A null or true data value returns normally, whatever the status
            // says.
            if (response.data == false) {
                // Unlike the status-based methods, no error code is passed, and a missing message
                // becomes "Unknown error".
                throw BackendException(response.message ?: "Unknown error")
            }
        }
    }

    suspend fun deleteFavoriteMerchant(itemId: String) {
        withContext(Dispatchers.IO) {
            val request = DeleteFromFavoriteRequest(itemId)
            val response = api.deleteFavoriteMerchant(request)
            if (response.data == false) {
                throw BackendException(response.message ?: "Unknown error")
            }
        }
    }

    /**
     * SUCCESS with null data, or any status other than SUCCESS or ERROR, raises MappingException
     * naming the offending field.
     */
    suspend fun getFavoriteMerchants(categoryId: Int): List<NfvMerchantItem> = withContext(Dispatchers.IO) {
        val response = api.getFavoriteMerchants(categoryId)
        when (response.status) {
            "SUCCESS" -> {
                val dto = response.data
                    ?: throw MappingException(response.toString(), "data")
                nfvCategoriesPageMapper.toMerchantItems(dto, true)
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
