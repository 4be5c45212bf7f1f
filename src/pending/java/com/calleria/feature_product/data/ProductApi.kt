package com.calleria.feature_product.data

import Zi.a_2
import Zi.o_2
import product.recommendation.ProductRecommendationsDto
import product.recommendation.ProductRecommendationsRequest

/**
 * Retrofit interface for product-recommendation endpoints.
 */
interface ProductApi {

    /**
     * Fetch product recommendations.
     */
    @o_2("/api/v3/products_recommendation")
    suspend fun fetchProductRecommendations(
        @a_2 request: ProductRecommendationsRequest
    ): ProductRecommendationsDto
}
