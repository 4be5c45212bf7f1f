/*
 * Wraps the price-change entries, whose list may itself be JSON null.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductPriceDiffDto(
    @SerialName("affected_products") val affectedProducts: List<ProductPriceDiffItemDto>?,
)
