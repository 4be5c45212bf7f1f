/*
 * Runs a multi-search on the IO dispatcher and turns the response envelope into domain items or an
 * exception. A "SUCCESS" status maps each DTO through ProductListMapper. An "ERROR" status raises
 * BackendException with the backend message and code. Any other status, or success with null data,
 * raises MappingException naming the field at fault.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import multisearch.data.entity.MultiSearchRequestBody
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.network.MultiSearchApi
import product.mapping2.ProductListMapper
import search.model.MerchantTermItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultiSearchRepository(
    private val api: MultiSearchApi,
    private val multiSearchMapper: ProductListMapper
) {

    /**
     * Declares both exceptions so that callers outside Kotlin see them as checked errors.
     */
    @Throws(BackendException::class, MappingException::class)
    suspend fun getMultiSearch(
        branchId: String,
        searchTerms: List<String>,
    ): List<MerchantTermItems> {
        // The value of the when block below becomes the function's result.
        return withContext(Dispatchers.IO) {
            val response = api.getMultiSearch(
                MultiSearchRequestBody(
                    branchId = branchId,
                    searchTerms = searchTerms
                )
            )

            // Status matching is exact and case-sensitive, so "success" falls to the else branch.
            when (response.status) {
                "SUCCESS" -> {
                    // An empty list maps to an empty result, and only null data throws.
                    response.data?.map {
                        multiSearchMapper.map(it)
                    } ?: throw MappingException(response.toString(), "data")
                }

                "ERROR" -> {
                    // The code passed on is null when the response carries no error object.
                    throw BackendException(response.message, response.error?.code)
                }

                else -> throw MappingException(response.toString(), "status")
            }
        }
    }
}
