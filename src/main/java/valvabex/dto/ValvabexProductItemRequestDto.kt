/*
 * Same product_identity and quantity pair, but non-null, so decoding needs both values present.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexProductItemRequestDto(
    @SerialName("product_identity")
    val productIdentity: ProductIdentityDto,
    val quantity: Int,
)
