/*
 * Declares the suspending contract for fetching product details, either by string or numeric id,
 * and product recommendations.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.repository

import app.product.ProductDetails
import app.product.ProductRecommendations

interface ProductRepository {

    suspend fun getProductDetailsV3(id: String): ProductDetails

    suspend fun getRecommendations(productId: Int): ProductRecommendations

    suspend fun getProductDetails(id: Int): ProductDetails

}
