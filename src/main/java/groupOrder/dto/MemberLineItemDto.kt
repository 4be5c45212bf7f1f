/*
 * Serializable line item for a group-order member, with each property mapped to a snake_case JSON
 * key. Every field is nullable, so explicit JSON nulls decode without error, and choices holds
 * nested ChoiceDto entries.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so equals and toString fall back to identity-based
 * defaults.
 */
@Serializable
class MemberLineItemDto(
    @SerialName("product_id") val productId: String?,
    @SerialName("product_name") val productName: String?,
    @SerialName("product_name_ar") val productNameAr: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("price") val price: Double?,
    @SerialName("discount") val discount: Double?,
    @SerialName("choice_group_name") val choiceGroupName: String?,
    @SerialName("choice_group_name_ar") val choiceGroupNameAr: String?,
    @SerialName("quantity") val quantity: Int?,
    @SerialName("is_free_item") val isFreeItem: Boolean?,
    @SerialName("choices") val choices: List<ChoiceDto>?,
)
