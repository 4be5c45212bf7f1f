/*
 * Holds one selectable entry of a choice group, decoded by kotlinx.serialization with snake_case
 * keys mapped through SerialName.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price decodes as a Double, and every field accepts JSON null.
 */
@Serializable
data class ChoiceGroupItemDto(
    @SerialName("id")
    val id: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    @SerialName("price")
    val price: Double?,
    @SerialName("is_default")
    val isDefault: Boolean?,
    @SerialName("is_available")
    val isAvailable: Boolean?,
    @SerialName("image")
    val image: String?
)
