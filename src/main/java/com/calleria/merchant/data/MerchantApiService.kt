/*
 * Retrofit endpoints for merchant listings, popular merchants, recommendations and categories,
 * each a suspend call returning the parsed response type. MerchantDataModule builds the
 * implementation from the primary Retrofit instance, and every call sends the location as latitude
 * and longitude headers rather than in the query or body.
 */
package com.calleria.merchant.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import app.paging.PageRef
import app.brands.CategoryListResponse
import app.brands.MerchantDetailsDto
import app.brands.MerchantListResponse
import app.brands.MerchantPopularResponse

interface MerchantApiService {

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path; the paths
     * below that start with a slash resolve from the host root instead.
     */
    @GET("api/v5/merchants/popular")
    suspend fun getPopularMerchants(
        @Query("business_category_id") businessCategoryId: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): MerchantPopularResponse

    /**
     * Callers can omit every parameter except categoryId and the location headers. Retrofit drops
     * query values left null and repeats a list once per element, so tags listOf(3, 7) sends
     * filter=3&filter=7 and the empty default sends none. Non-null Boolean flags are always sent
     * as true or false.
     */
    @GET("/api/v5/merchants")
    suspend fun getMerchantsV1(
        @Query("category_id") categoryId: Int,
        @Query("page") page: Int = 1,
        @Query("filter") tags: List<Int> = listOf(),
        @Query("has_takeaway") hasTakeaway: Boolean = false,
        @Query("has_taldetec") hasTaldeTec: Boolean = false,
        @Query("max_delivery_time") maxDeliveryTime: Int? = null,
        @Query("is_free_delivery") isFreeDelivery: Boolean = false,
        @Query("average_price") averagePrice: Double? = null,
        @Query("price_range") priceRange: Int? = null,
        @Query("is_subcategory") isSubCategory: Boolean = false,
        @Query("is_favorite_merchant") isFavoriteMerchant: Boolean? = false,
        @Query("is_top_rated") isTopRated: Boolean = false,
        @Query("is_promo") isPromo: Boolean = false,
        @Query("slider_page_size") sliderPageSize: Int = 5,
        @Query("slider_page_offset") sliderPageOffset: Int? = null,
        @Query("include_sliders") includeSliders: Boolean = true,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String

    ): MerchantDetailsDto

    @POST("/api/v3/recomendation_list")
    suspend fun getRecommendationList(
        @Body pageRef: PageRef,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): MerchantListResponse

    /**
     * A null appVersion leaves the AppVersion header out of the request.
     */
    @POST("/api/v3/category_list")
    suspend fun getCategoryList(
        @Body pageRef: PageRef,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Header("AppVersion") appVersion: Int?
    ): CategoryListResponse
}
