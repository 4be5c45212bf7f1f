package com.calleria.feature_product.data

import retrofit2.http.Body
import retrofit2.http.POST
import product.recommendation.ProductRecommendationsDto
import product.recommendation.ProductRecommendationsRequest

/**
 * Retrofit interface for product-recommendation endpoints.
 */
interface ProductApi {

    /**
     * Fetch product recommendations.
     */
    @POST("/api/v3/products_recommendation")
    suspend fun fetchProductRecommendations(
        @Body request: ProductRecommendationsRequest
    ): ProductRecommendationsDto
}
