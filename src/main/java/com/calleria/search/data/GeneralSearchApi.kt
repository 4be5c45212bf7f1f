/*
 * Declares the Retrofit endpoint for the global merchant search as one suspending GET call. Each
 * argument becomes a query parameter, and the response body is returned as a MerchantResponse.
 */
package com.calleria.search.data

import app.merchant.model3.MerchantResponse
import retrofit2.http.GET
import retrofit2.http.Query
import kotlin.collections.emptyList

interface GeneralSearchApi {

    @GET("/api/v5/search/global")
    suspend fun search(
      @Query("latitude") latitude: String,
      @Query("longitude") longitude: String,
      @Query("page") page: Int,
      @Query("page_size") pageSize: Int,
      @Query("category_id") categoryId: Int?,
      @Query("product_size") productSize: Int,
      @Query("term") query: String,
      @Query("tag_filters") tagFilters: List<Int> = emptyList(),
      @Query("has_takeaway") hasTakeaway: Boolean = false,
      @Query("max_delivery_time") maxDeliveryTime: Int? = null,
      @Query("is_free_delivery") isFreeDelivery: Boolean = false,
      @Query("average_price") averagePrice: Double? = null,
      @Query("price_range") priceRange: Int? = null,
      @Query("is_subcategory") isSubcategory: Boolean = false,
      @Query("is_favorite_merchant") isFavoriteMerchant: Boolean? = false,
      @Query("is_top_rated") isTopRated: Boolean = false,
      @Query("is_promo") isPromo: Boolean = false
    ): MerchantResponse

}
