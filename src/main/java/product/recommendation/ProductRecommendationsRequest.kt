/*
 * Gson request body sending a single product id under the product_id key.
 */
package product.recommendation

import com.google.gson.annotations.SerializedName

data class ProductRecommendationsRequest(@SerializedName("product_id") val productId: Int)
