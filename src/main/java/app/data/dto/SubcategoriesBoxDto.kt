/*
 * Describes one serializable subcategory box: its identity, titles, section, display settings, an
 * optional label, action type, image and target entity.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SubcategoriesBoxDto(
    val id: Int?,
    val title: String?,
    @SerialName("english_title") val englishTitle: String?,
    val section: Int?,
    @SerialName("product_view") val productView: String?,
    val width: Int?,
    val label: LabelDto?,
    @SerialName("action_type") val actionType: String?,
    val image: String?,
    @SerialName("target_entity") val targetEntity: TargetEntityDto?
)
