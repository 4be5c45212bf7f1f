package com.calleria.search.data

import app.merchant.model3.MerchantResponse
import http.GET
import http.Query
import http.QueryValue
import kotlin.collections.emptyList

interface GeneralSearchApi {

    /**
     * Only latitude and longitude use Query; every other argument uses QueryValue. The filter
     * arguments carry defaults, so callers pass just what they set, e.g. search(lat, lng, 1, 20,
     * null, 3, "pizza").
     */
    @GET("/api/v5/search/global")
    suspend fun search(
      @Query("latitude") latitude: String,
      @Query("longitude") longitude: String,
      @QueryValue("page") page: Int,
      @QueryValue("page_size") pageSize: Int,
      @QueryValue("category_id") categoryId: Int?,
      @QueryValue("product_size") productSize: Int,
      @QueryValue("term") query: String,
      @QueryValue("tag_filters") tagFilters: List<Int> = emptyList(),
      @QueryValue("has_takeaway") hasTakeaway: Boolean = false,
      @QueryValue("max_delivery_time") maxDeliveryTime: Int? = null,
      @QueryValue("is_free_delivery") isFreeDelivery: Boolean = false,
      @QueryValue("average_price") averagePrice: Double? = null,
      @QueryValue("price_range") priceRange: Int? = null,
      @QueryValue("is_subcategory") isSubcategory: Boolean = false,
      @QueryValue("is_favorite_merchant") isFavoriteMerchant: Boolean? = false,
      @QueryValue("is_top_rated") isTopRated: Boolean = false,
      @QueryValue("is_promo") isPromo: Boolean = false
    ): MerchantResponse

}
