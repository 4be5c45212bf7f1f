/*
 * Holds one product's price change, pairing its identity with the new and old prices.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ProductIdentityDto

/**
 * Every field accepts JSON null, so either price may be absent.
 */
@Serializable
data class ProductPriceDiffItemDto(
    @SerialName("product_identity") val productIdentity: ProductIdentityDto?,
    @SerialName("new_price") val newPrice: Double?,
    @SerialName("old_price") val oldPrice: Double?,
)
