/*
 * Gson-mapped cart line that holds a catalog item with its quantity, notes and chosen add-ons,
 * plus replacement fields.
 */
package app.cart.dto

import catalog.CartAdditionalDto
import catalog.MenuData2
import com.google.gson.annotations.SerializedName

data class CartItemDto(
    @SerializedName("item") val item: MenuData2,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("notes") val notes: String = "",
    @SerializedName("additional") val additional: List<Int> = emptyList(),
    @SerializedName("additionals") val additionals: List<CartAdditionalDto> = emptyList(),
    @SerializedName("is_free_bundle_item") val isFreeBundleItem: Boolean? = null,
    @SerializedName("replacement_status") var replacementStatus: Int? = 0,
    @SerializedName("replacement_product_id") var replacementProductId: String? = null
)
