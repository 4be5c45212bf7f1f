/*
 * Serializable entry for one product affected by an ETA change, identified by a product identity
 * that may be null.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ProductIdentityDto

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.changes.diff.EtaDiffItemDto")
data class EtaDiffItemDto(
    @SerialName("product_identity") val productIdentity: ProductIdentityDto?
)
