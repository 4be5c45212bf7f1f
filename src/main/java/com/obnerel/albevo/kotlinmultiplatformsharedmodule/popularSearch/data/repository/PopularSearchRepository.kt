/*
 * Runs PopularSearchApi calls on Dispatchers.IO and turns each BaseResponse into a plain result or
 * an exception. Adding a term wraps the three arguments in an AddPopularSearchTerm and returns
 * nothing. Fetching terms returns the list or throws BackendException or MappingException.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.data.network.PopularSearchApi
import popularsearch.request.AddPopularSearchTerm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PopularSearchRepository(private val api: PopularSearchApi) {
    suspend fun addPopularSearchTerm(
        searchTerm: String?,
        businessUnitId: String?,
        categoryId: Int?
    ) {
        val request = AddPopularSearchTerm(
            searchTerm,
            businessUnitId,
            categoryId
        )
        withContext(Dispatchers.IO) {
            val response = api.addPopularSearchTerm(request)
            // A null data counts as success, and only an explicit false throws. The message falls
            // back to "Unknown error" when it is null.
            if (response.data == false) throw BackendException(response.message ?: "Unknown error")
        }
    }

    suspend fun getPopularSearchTerms(
        businessUnitId: String?,
        categoryId: Int?
    ) = withContext(Dispatchers.IO) {
        val response = api.getPopularSearchTerms(businessUnitId, categoryId)
        // Any status other than these two strings, null included, is reported as a mapping failure
        // on the status field.
        when (response.status) {
            "SUCCESS" -> response.data ?: throw MappingException(response.toString(), "data")
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
