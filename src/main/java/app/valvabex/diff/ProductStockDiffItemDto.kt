/*
 * Serializable record of one product's stock change, read from snake_case JSON keys, with every
 * field nullable.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ProductIdentityDto

@Serializable
data class ProductStockDiffItemDto(
    @SerialName("product_identity") val productIdentity: ProductIdentityDto?,
    @SerialName("new_stock") val newStock: Int?,
    @SerialName("old_stock") val oldStock:Int?
)
