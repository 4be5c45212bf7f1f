/*
 * Declares the suspend network contract for product data: details fetched by ID or by request
 * body, and recommendations, which come back without the BaseResponse wrapper.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.network

import app.model2.BaseResponse
import app.product.entity.ProductDetailsDto
import app.product.entity.ProductDetailsRequest
import app.product.entity.ProductRecommendationsRequest
import app.product.entity.RecommendationsDto

interface ProductApi {
    
    suspend fun getProductDetailsV3(productId: String): BaseResponse<ProductDetailsDto>
    
    suspend fun getRecommendations(request: ProductRecommendationsRequest): RecommendationsDto
    
    suspend fun getProductDetails(request: ProductDetailsRequest): BaseResponse<ProductDetailsDto>
}
