/*
 * Retrofit definitions of the home screen's remote endpoints: short and carousel videos, banners,
 * wallet, brands, addresses, categories, the home menu and navigation sections. Each call is a
 * suspend function, so it must be made from a coroutine. Almost all of them send the user's
 * position as latitude and longitude headers rather than as query parameters. Responses come back
 * as typed DTOs; some are wrapped in StatusResponse, and one is a bare list.
 */
package com.calleria.forefront.homepage.data

import app.address.dto2.AddressesResponseDto
import app.banner.dto.BannersResponseDto
import app.brands.CategoryListResponse
import app.merchant.dto.BannerResponseDto
import app.merchant.dto.BrandBannerDto
import app.merchant.dto.BrandsResponseDto
import app.merchant.dto.CategoryResponseDto
import app.merchant.dto.HomeSectionDto
import app.merchant.dto.ShortVideoDataDto
import app.merchant.dto.VideoCarouselDto
import app.merchant.dto.WalletResponseDto
import app.response.StatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface HomepageService{

    @GET("api/v1/short_videos")
    suspend fun getShortVideos(
        @Query("businessCategoryId") businessCategoryId: Int,
        @Query("videoId") videoId: Int?,
        @Query("feedId") feedId: String?,
        @Query("page") page: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): StatusResponse<ShortVideoDataDto>

    @GET("api/v1/carousel_videos")
    suspend fun getCarouselVideos(
        @Query("businessCategoryId") businessCategoryId: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): StatusResponse<VideoCarouselDto>

    @GET("api/v5/homebanners")
    suspend fun getHomeBanners(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): BannersResponseDto

    @GET("api/v3/homebanner")
    suspend fun getHomeBanner(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): BannerResponseDto

    @GET("api/v3/wallet")
    suspend fun getWallet(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): WalletResponseDto

    @GET("api/v3/brands")
    suspend fun getBrands(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): BrandsResponseDto

    /**
     * Unlike the other endpoints, this one returns a plain list with no response wrapper around
     * it.
     */
    @GET("api/v3/brand_banner")
    suspend fun getBrandBanner(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): List<BrandBannerDto>

    /**
     * This is the only endpoint here that sends no latitude or longitude headers.
     */
    @GET("api/v6/address")
    suspend fun getAddress(): AddressesResponseDto

    /**
     * This is the only POST. Callers may omit body, in which case a fresh Any instance is passed
     * as the request body.
     */
    @POST("api/v3/category_list")
    suspend fun getCategoryList(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Body body: Any = Any()
    ): CategoryListResponse

    @GET("api/v3/homemenu_list")
    suspend fun getHomeMenuList(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): CategoryResponseDto

    @GET("api/v5/navigation")
    suspend fun getNavigation(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): StatusResponse<List<HomeSectionDto>>

}
