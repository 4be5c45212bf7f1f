/*
 * Decodes the charity block that ValvabexCheckoutDto carries under the order_charity key, where
 * any of its fields may be null.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexCharityDto(
    val title: String?,
    val description: String?,
    val amount: Double?,
    @SerialName("product_id")
    val productId: String?,
    @SerialName("is_charity_enabled")
    val isCharityEnabled: Boolean?,
)
