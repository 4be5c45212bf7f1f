/*
 * Serializable request carrying a single non-null integer product id.
 */
package app.product.entity

import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailsRequest(
    val id:Int
)
