/*
 * Serializable data class pairing a nullable integer kind with a nullable string value.
 */
package merchant.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class MerchantPromotionDto(
    val kind: Int?,
    val value: String?
)
