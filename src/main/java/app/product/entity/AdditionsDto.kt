/*
 * Holds a decoded group with its AdditionalDto list and settings, mapping snake_case JSON keys
 * through SerialName.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes without error.
 */
@Serializable
data class AdditionsDto(
    val name: String?,
    @SerialName("name_ar") val nameAr: String?,
    val mode: Int?,
    val min: Int?,
    val max: Int?,
    val data: List<AdditionalDto>?,
    @SerialName("view_type") val viewType: String?,
    @SerialName("is_same_image") val isSameImage: Boolean?,
)
