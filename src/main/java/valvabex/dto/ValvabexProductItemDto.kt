/*
 * Serializable line item pairing a product identity with a quantity, both of them nullable.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexProductItemDto(
    @SerialName("product_identity")
    val productIdentity: ProductIdentityDto?,
    val quantity: Int?,
)
