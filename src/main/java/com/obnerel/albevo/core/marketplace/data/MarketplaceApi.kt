/*
 * Declares the Retrofit endpoints for the marketplace backend as suspend functions, each returning
 * its payload inside a StatusResponse. Every call sends the device position as "latitude" and
 * "longitude" headers rather than as query parameters. Category content comes in several API
 * versions: v1 identifies a category by an Int "category_id", v2 and v3 by a String
 * "market_place_category_id", and the v3/v4 dynamic-content calls POST a request body instead of
 * query parameters. Dynamic content and product lists are paged through "offset" and "page_size".
 */
package com.obnerel.albevo.core.marketplace.data

import app.marketplace.dto.FeedProductsRequestDto
import app.marketplace.dto.MarketplaceDynamicContentResponseDto
import app.marketplace.dto.MarketplaceGlobalSettingsResponseDto
import app.marketplace.dto.MarketplaceProductListResponseDto
import app.marketplace.dto.MarketplaceProductsRequestDto
import app.marketplace.dto.MarketplaceStaticContentResponseDto
import app.marketplace.dto.MarketplaceStaticContentResponseDtoV2
import app.marketplace.dto.MarketplaceStaticContentResponseDtoV3
import app.marketplace.dto.MarketplaceUserPreferencesDto
import app.response.StatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketplaceApi {

    /**
     * The category id is sent as a String here, unlike the Int ids used by the v1 content calls.
     */
    @GET("/api/v1/marketplace/user_preferences")
    suspend fun getUserPreferences(
        @Query("marketplace_category_id") categoryId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceUserPreferencesDto>

    @GET("/api/v1/marketplace/settings")
    suspend fun getSettings(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): StatusResponse<MarketplaceGlobalSettingsResponseDto>

    /**
     * The three static-content versions differ in query name, id type and response DTO, so callers
     * cannot swap one for another without changing how they read the result.
     */
    @GET("/api/v1/marketplace/category/static_content")
    suspend fun getStaticContent(
        @Query("category_id") categoryId: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceStaticContentResponseDto>

    @GET("/api/v2/marketplace/category/static_content")
    suspend fun getStaticContentV2(
        @Query("market_place_category_id") categoryId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceStaticContentResponseDtoV2>

    @GET("/api/v3/marketplace/category/static_content")
    suspend fun getStaticContentV3(
        @Query("market_place_category_id") categoryId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceStaticContentResponseDtoV3>

    /**
     * Retrofit omits a query parameter whose value is null and sends a collection as one repeated
     * parameter per element, so fastFiltersIds = {3, 7} becomes fast_filters=3&fast_filters=7,
     * while null or an empty set sends no filter at all.
     */
    @GET("/api/v1/marketplace/category/dynamic_content")
    suspend fun getDynamicContent(
        @Query("category_id") categoryId: Int,
        @Query("is_main_category") isTopMostCategory: Boolean,
        @Query("fast_filters") fastFiltersIds: Set<Int>?,
        @Query("filter_tag_ids") filtersTagsIds: Set<String>?,
        @Query("offset") offset: Int,
        @Query("page_size") pageSize: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceDynamicContentResponseDto>


    /**
     * Apart from the position headers, everything this call sends travels in the POST body, yet it
     * returns the same response DTO as the v1 query-based call.
     */
    @POST("/api/v3/marketplace/category/dynamic_content")
    suspend fun getDynamicContentV3(
        @Body product: MarketplaceProductsRequestDto,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceDynamicContentResponseDto>


    /**
     * Same response type as v1 and v3, but the body is a FeedProductsRequestDto instead of
     * MarketplaceProductsRequestDto.
     */
    @POST("/api/v4/marketplace/category/dynamic_content")
    suspend fun getDynamicContentV4(
        @Body product: FeedProductsRequestDto,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceDynamicContentResponseDto>

    /**
     * Takes the same category and filter parameters as getDynamicContent but has no offset or
     * page_size, so the request carries no paging.
     */
    @GET("/api/v1/marketplace/category/top_dynamic_content")
    suspend fun getTopDynamicContent(
        @Query("category_id") categoryId: Int,
        @Query("is_main_category") isTopMostCategory: Boolean,
        @Query("fast_filters") fastFiltersIds: Set<Int>?,
        @Query("filter_tag_ids") filtersTagsIds: Set<String>?,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceDynamicContentResponseDto>

    /**
     * Only the String category id is sent; there are no filter or main-category parameters in this
     * version.
     */
    @GET("/api/v2/marketplace/category/top_dynamic_content")
    suspend fun getTopDynamicContentV2(
        @Query("market_place_category_id") categoryId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceDynamicContentResponseDto>

    /**
     * Pages a single product list by its Int id with the same offset/page_size pair as dynamic
     * content.
     */
    @GET("/api/v1/marketplace/product_list")
    suspend fun getProductList(
        @Query("product_list_id") productListId: Int,
        @Query("offset") offset: Int,
        @Query("page_size") pageSize: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<MarketplaceProductListResponseDto>
}
