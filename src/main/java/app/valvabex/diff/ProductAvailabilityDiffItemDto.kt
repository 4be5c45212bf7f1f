/*
 * Holds one product entry from an availability diff, mapping snake_case JSON keys onto properties.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ProductIdentityDto

/**
 * Both fields are nullable, so either may decode as JSON null.
 */
@Serializable
data class ProductAvailabilityDiffItemDto(
    @SerialName("product_identity") val productIdentity: ProductIdentityDto?,
    @SerialName("unavailability_reason") val unavailabilityReason: String?,
)
