/*
 * Wraps the stock-change entries under affected_products; the list may be null.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductStockDiffDto(
    @SerialName("affected_products") val affectedProducts: List<ProductStockDiffItemDto>?,
)
