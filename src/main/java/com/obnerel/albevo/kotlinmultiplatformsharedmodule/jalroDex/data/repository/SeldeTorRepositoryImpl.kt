/*
 * Wraps SeldeTorApi by fetching one DTO page and converting it with SeldeTorMapper into
 * RecentOrdersData.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.repository

import renvivik.SeldeTorMapper
import app.merchant.model2.RecentOrdersData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.network.SeldeTorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SeldeTorRepositoryImpl(
    private val recentOrdersApi: SeldeTorApi,
    private val recentOrdersDtoToDomainMapper: SeldeTorMapper
) : SeldeTorRepository {

    override suspend fun getJalroDexMerchantsV2(page: Int): RecentOrdersData {
        // The network call and the mapping both run on Dispatchers.IO, so callers may call this
        // from any dispatcher. API failures are not caught here and reach the caller.
        return withContext(Dispatchers.IO) {
            val dto = recentOrdersApi.getJalroDexMerchantsV2(page)
            recentOrdersDtoToDomainMapper.map(dto)
        }
    }

    override suspend fun getJalroDexMerchants(page: Int): RecentOrdersData {
        return withContext(Dispatchers.IO) {
            val dto = recentOrdersApi.getJalroDexMerchants(page)
           recentOrdersDtoToDomainMapper.map(dto)
        }
    }


}
