/*
 * Carries one box of a block as decoded from JSON, with the localized and English variants of the
 * title, subtitle and short subtitle kept side by side.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SuperAppBoxDto(
    val id: Int?,
    val title: String?,
    @SerialName("english_title") val englishTitle: String?,
    val subtitle: String?,
    @SerialName("english_subtitle") val englishSubtitle: String?,
    @SerialName("subtitle_short") val subtitleShort: String?,
    @SerialName("english_subtitle_short") val englishSubtitleShort: String?,
    val section: Int?,
    @SerialName("product_view") val productView: String?,
    val width: Int?,
    val label: LabelDto?,
    @SerialName("action_type") val actionType: String?,
    @SerialName("sub_categories") val subCategories: List<SubcategoriesBoxDto>?,
    val image: String?,
    @SerialName("target_entity") val targetEntity: TargetEntityDto?
)
