/*
 * Serializable availability change, carrying a list of affected products under the
 * affected_products key; the list may be null.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.changes.diff.ProductAvailabilityDiffDto")
data class ProductAvailabilityDiffDto(
    @SerialName("affected_products") val affectedProducts: List<ProductAvailabilityDiffItemDto>?
)
