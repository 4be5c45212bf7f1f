/*
 * Declares two suspending Retrofit POST calls that search inside a merchant. Each sends a
 * MenuSearchRequest as the JSON body and the coordinates as query parameters. They differ only in
 * path and in returning a ProductResponse or a ProductListResponse.
 */
package com.calleria.search.data

import app.merchant.model3.ProductListResponse
import app.merchant.model3.ProductResponse
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.POST
import app.search2.MenuSearchRequest

interface ProductSearchApi {

    @POST("/api/search/suggest_in_merchant")
    suspend fun suggestInMerchant(
      @Body request: MenuSearchRequest,
      @Query("latitude") latitude: String,
      @Query("longitude") longitude: String
    ): ProductResponse

    @POST("/api/search/suggest_in_merchant_with_subcategory")
    suspend fun suggestInMerchantWithSubcategory(
      @Body request: MenuSearchRequest,
      @Query("latitude") latitude: String,
      @Query("longitude") longitude: String
    ): ProductListResponse

}
