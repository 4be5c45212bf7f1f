/*
 * Fetches merchant categories and the subcategories of one category from the API, then turns each
 * response envelope into mapped items or an exception. Both methods run on Dispatchers.IO and
 * follow the same path: call the API, branch on the status string, map the data on success, and
 * otherwise throw.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.data.network.NFVMerchantListingCategoryApi
import app.config.FetchOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import category.mapper.MerchantDtoMapper
import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvSubcategory

class NFVMerchantListingCategoriesRepository(
    private val api: NFVMerchantListingCategoryApi,
    private val nfvMerchantStoreMapper: MerchantDtoMapper
) {

    suspend fun getMerchantCategories(options: FetchOptions): List<NfvMerchantItem> =
        withContext(Dispatchers.IO) {
            val response = api.getMerchantCategories(options)

            // Status must match exactly, case included: "ERROR" becomes a BackendException whose
            // code is null when the response has no error object, and any other status becomes a
            // MappingException naming "status".
            when (response.status) {
                "SUCCESS" -> {
                    // A success without data is treated as a malformed response, not as an empty
                    // result.
                    val data = response.data ?: throw MappingException(response.toString(), "data")
                    return@withContext nfvMerchantStoreMapper.toMerchantItems(data, true)
                }
                "ERROR" ->
                    throw BackendException(response.message, response.error?.code)
                else ->
                    throw MappingException(response.toString(), "status")
            }
        }

    /**
     * categoryId goes to the API unchecked.
     */
    suspend fun getMerchantSubcategories(categoryId: Int): List<NfvSubcategory> =
        withContext(Dispatchers.IO) {
            val response = api.getMerchantSubcategories(categoryId)

            when (response.status) {
                "SUCCESS" -> {
                    val data = response.data ?: throw MappingException(response.toString(), "data")
                    return@withContext nfvMerchantStoreMapper.toSubCategories(data)
                }
                "ERROR" ->
                    throw BackendException(response.message, response.error?.code)
                else ->
                    throw MappingException(response.toString(), "status")
            }
        }
}
