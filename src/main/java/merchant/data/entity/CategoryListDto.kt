/*
 * Models a category listing response: the current category's id, name and active flag, its
 * subcategories read from the "data" key, and recommendations from the "recomendation" key as the
 * payload spells it.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryListDto(
    val success: Boolean?,
    @SerialName(value = "current_id")
    val currentId: Int?,
    @SerialName(value = "is_active")
    val isActive: Boolean?,
    val name: String?,
    @SerialName(value = "english_name")
    val englishName: String?,
    @SerialName(value = "data")
    val subcategories: List<SubcategoryDto>?,
    @SerialName(value = "recomendation")
    val recommendations: List<RecommendationDto>?
) {
    /**
     * Empty, like CategoryGroupDto's, so extensions can attach to CategoryListDto.Companion.
     */
    companion object
}
