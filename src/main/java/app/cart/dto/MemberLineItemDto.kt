/*
 * Gson-mapped line item in a member's cart, with names in two languages, image, price, discount,
 * quantity and a free-item flag.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

class MemberLineItemDto(
    @SerializedName("product_id") val productId: String?,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("product_name_ar") val productNameAr: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("discount") val discount: Double?,
    @SerializedName("choice_group_name") val choiceGroupName: String?,
    @SerializedName("choice_group_name_ar") val choiceGroupNameAr: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("is_free_item") val isFreeItem: Boolean?,
    @SerializedName("choices") val choices: List<LocalizedNameDto>?
)
