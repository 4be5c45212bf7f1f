/*
 * Implements ProductService by forwarding each call straight to the injected ProductRepository. It
 * adds no caching, mapping or error handling, so any exception the repository throws reaches the
 * caller.
 */
package app.product.service

import app.product.ProductDetails
import app.product.ProductRecommendations
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.repository.ProductRepository

class ProductServiceImpl(private val productRepository: ProductRepository) : ProductService {
    override suspend fun fetchProductByCode(code: String): ProductDetails {
        // Code lookups go through getProductDetailsV3, while fetchProductById uses
        // getProductDetails.
        return productRepository.getProductDetailsV3(code)
    }

    override suspend fun fetchBranch(branchId: Int): ProductRecommendations {
        return productRepository.getRecommendations(branchId)
    }

    override suspend fun fetchProductById(productId: Int): ProductDetails {
        return productRepository.getProductDetails(productId)
    }
}
