/*
 * Declares suspending lookups for product details by code or by numeric id, and for
 * recommendations by branch id.
 */
package app.product.service

import app.product.ProductDetails
import app.product.ProductRecommendations

interface ProductService {
    suspend fun fetchProductByCode(code: String): ProductDetails
    suspend fun fetchBranch(branchId: Int): ProductRecommendations
    suspend fun fetchProductById(productId: Int): ProductDetails
}
