package com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.network

import entity.RecentMerchantsDto

/**
 * Both calls return the same DTO type for a given page.
 */
interface SeldeTorApi {
    suspend fun getJalroDexMerchantsV2(page: Int) : RecentMerchantsDto
    suspend fun getJalroDexMerchants(page: Int) :RecentMerchantsDto

}
