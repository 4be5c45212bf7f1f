/*
 * Carries a merchant's id, name and image URL, each nullable, under snake_case JSON keys.
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnoosendMerchantInfoDto(
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("name")
    val name: String?,
    @SerialName("image_url")
    val imageUrl: String?
)
