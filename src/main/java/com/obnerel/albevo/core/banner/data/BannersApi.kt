/*
 * Retrofit interface for the timed banners request, where location travels in headers and filters
 * in the query.
 */
package com.obnerel.albevo.core.banner.data

import app.banner.dto.BannersResponseDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BannersApi {

    /**
     * placementId is sent under the query name BannerPlacementType.
     */
    @GET("api/v5/timed_banner")
    suspend fun getTimedBanners(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("BusinessCategoryId") businessCategoryId: String,
        @Query("BannerPlacementType") placementId: Int,
    ): BannersResponseDto
}
