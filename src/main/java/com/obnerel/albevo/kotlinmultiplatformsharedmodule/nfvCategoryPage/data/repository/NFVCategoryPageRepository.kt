/*
 * Fetches a category's subcategories, merchants and popular stores from the API and maps each
 * payload into domain models. Each method runs its call on Dispatchers.IO, then branches on the
 * response's status string. SUCCESS hands the data to the shared mapper. ERROR raises
 * BackendException with the server message and error code. Any other status, or SUCCESS without
 * data, raises MappingException. The methods share only the injected api and mapper, so they can
 * be called independently and in any order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository

import category.mapper.MerchantDtoMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.network.NFVCategoryPageApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvMerchantShort
import nfv.category.model.NfvSubcategoryShort

class NFVCategoryPageRepository(
    private val api: NFVCategoryPageApi,
    private val nfvCategoriesPageMapper: MerchantDtoMapper,
) {

    /**
     * Status is matched as an exact, case-sensitive string, so a value such as "success" falls to
     * the else branch and is reported as a mapping failure on "status".
     */
    suspend fun getCategories(categoryId: Int): NfvSubcategoryShort = withContext(Dispatchers.IO) {
        val response = api.getSubcategories(categoryId)
        when (response.status) {
            "SUCCESS" -> {
                // A SUCCESS response with null data counts as malformed and is reported against
                // the "data" field rather than returned empty.
                val dto = response.data
                    ?: throw MappingException(response.toString(), "data")
                nfvCategoriesPageMapper.toCategoryGroup(dto)
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }

    suspend fun getMerchantsByCategory(categoryId: Int): NfvMerchantShort = withContext(Dispatchers.IO) {
        val response = api.getMerchantsByCategory(categoryId)
        when (response.status) {
            "SUCCESS" -> {
                val dto = response.data
                    ?: throw MappingException(response.toString(), "data")
                nfvCategoriesPageMapper.toCategoryDetail(dto)
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }

    suspend fun getPopularStores(categoryId: Int): List<NfvMerchantItem> = withContext(Dispatchers.IO) {
        val response = api.getPopularStores(categoryId)
        when (response.status) {
            "SUCCESS" -> {
                val dto = response.data
                    ?: throw MappingException(response.toString(), "data")
                // Passes true as the mapper's second argument, as getFavoriteMerchants does for
                // its list.
                nfvCategoriesPageMapper.toMerchantItems(dto, true)
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
