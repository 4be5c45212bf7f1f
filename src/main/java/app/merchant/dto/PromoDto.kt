package app.merchant.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * DTO for promotional banners.
 */
data class PromoDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") val type: Int?,
    @SerializedName("type_id") val typeId: Int?,
    @SerializedName("additional_id") val additionalId: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("banner_type") val bannerType: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("sort_order") val sortOrder: Int?,
    @SerializedName("image_new_url") val imageNewUrl: String?,
    @SerializedName("product_view") val productView: ProductViewTypeDto?
)
