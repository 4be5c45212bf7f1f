/*
 * Declares the Retrofit endpoint that posts an integer parameter map, with the user's coordinates
 * sent as headers, and returns the category list.
 */
package com.calleria.search.data

import app.brands.CategoryListResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CategoryListApi {
    @POST("/api/v3/category_list")
    suspend fun fetchCategoryList(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Body params: HashMap<String, Int>
    ): CategoryListResponse
}
