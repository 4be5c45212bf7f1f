/*
 * Serializable promotion holding an optional integer kind and an optional string value.
 */
package app.product.entity

import kotlinx.serialization.Serializable

@Serializable
data class ProductPromotionDto(
    val kind: Int?,
    val value: String?
)
