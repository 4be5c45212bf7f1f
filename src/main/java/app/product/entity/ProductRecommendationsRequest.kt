/*
 * Serializable request body that carries one product id under the JSON key product_id.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductRecommendationsRequest(
    @SerialName("product_id")
    val productId: Int,
)
