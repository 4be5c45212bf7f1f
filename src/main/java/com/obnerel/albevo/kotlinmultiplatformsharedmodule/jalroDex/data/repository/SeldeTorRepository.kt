/*
 * Declares paged merchant fetches that return mapped RecentOrdersData instead of network DTOs.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.repository

import app.merchant.model2.RecentOrdersData

interface SeldeTorRepository {

    suspend fun getJalroDexMerchantsV2(page: Int): RecentOrdersData
    suspend fun getJalroDexMerchants(page: Int): RecentOrdersData
}
