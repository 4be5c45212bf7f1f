/*
 * Serializable shape of a product additional, with snake_case keys mapped through SerialName; all
 * fields are nullable, and price stays a string.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalDto(
    val id: Int?,
    val name: String?,
    @SerialName("name_ar") val nameAr: String?,
    val price: String?,
    @SerialName("is_default") val isDefault: Boolean?,
    @SerialName("additional_option_id") val additionalOptionId: String?,
    val image: String?,
    @SerialName("main_image") val mainImage: String?,
)
