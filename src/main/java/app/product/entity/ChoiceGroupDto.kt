/*
 * Holds one choice group decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * properties and nesting its selectable entries as ChoiceGroupItemDto.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null is accepted for any field.
 */
@Serializable
data class ChoiceGroupDto(
    @SerialName("id")
    val id: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    @SerialName("view_type")
    val viewType: Int?,
    @SerialName("mode")
    val mode: Int?,
    @SerialName("min")
    val min: Int?,
    @SerialName("max")
    val max: Int?,
    @SerialName("choice_group_items")
    val choiceGroupItems: List<ChoiceGroupItemDto>?
)
