/*
 * Converts search-history responses into domain results or exceptions. Each method switches to
 * Dispatchers.IO, calls SearchHistoryApi, then reads the BaseResponse status and data. A fetch
 * yields a mapped list or throws; a delete returns nothing and signals failure only by throwing.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.data.repository

import app.dto.IdNameMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.data.network.SearchHistoryApi
import history.model.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchHistoryRepository(
    private val api: SearchHistoryApi,
    private val historyItemMapper: IdNameMapper
) {
    suspend fun getSearchHistory(businessUnitId: String): List<HistoryItem> {
        return withContext(Dispatchers.IO){
            val response = api.getSearchHistory(businessUnitId)
            when (response.status) {
                "SUCCESS" -> {
                    // A SUCCESS status without data counts as malformed and is reported as a
                    // MappingException naming the data field.
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    // Items are mapped one by one in response order, so an empty list yields an
                    // empty result.
                    data.map { dto -> historyItemMapper.map(dto) }
                }

                "ERROR" -> {
                    throw BackendException(
                        message = response.message,
                        errorCode = response.error?.code,
                    )
                }

                else -> {
                    // Status is matched by exact string, so any other value, such as a lower-case
                    // success, lands here.
                    throw MappingException(
                        response.toString(),
                        field = "status"
                    )
                }
            }
        }
    }

    suspend fun deleteSearchHistory(businessUnitId: String, termId: String?) {
        return withContext(Dispatchers.IO){
            val response = api.deleteSearchHistory(businessUnitId = businessUnitId, termId = termId)
            val data = response.data
            // An explicit false or an ERROR status fails; a null data field with any other status
            // counts as success here.
            if(data == false || response.status == "ERROR")
                // Unlike the fetch path, no error code is passed, and a missing message falls back
                // to a fixed text.
                throw BackendException(
                    message = response.message ?: "Unknown error",
                )
        }
    }
}
