/*
 * Holds one product's details for JSON exchange through kotlinx.serialization, reusing the app's
 * choice-group and promotion DTOs.
 */
package valvabex.dto

import app.product.entity.ChoiceGroupDto
import app.product.entity.ProductPromotionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexProductInfoDto(
    val id: String?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    val description: String?,
    val stock: Int?,
    val price: Double?,
    val discount: Double?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("choice_groups_required")
    val choiceGroupsRequired: Boolean?,
    @SerialName("choice_groups")
    val choiceGroups: List<ChoiceGroupDto>?,
    val promotions: List<ProductPromotionDto>?,
    val vertical: Int?,
    @SerialName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?,
)
