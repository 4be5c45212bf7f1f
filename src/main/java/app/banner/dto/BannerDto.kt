/*
 * Gson model for one banner entry, mapping snake_case JSON keys to properties that are all
 * nullable, so any of them may be absent.
 */
package app.banner.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

data class BannerDto(
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("item_id") val itemId: Int?,
    @SerializedName("additional_id") val additionalId: String?,
    @SerializedName("images") val imageUrl: String?,
    @SerializedName("product_view") val productView: ProductViewTypeDto?,
)
