package app.merchant.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * DTO for a section entry with an optional target entity.
 */
class HomeSectionDto(
    @SerializedName("english_title") val englishTitle: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("product_view") val productView: ProductViewTypeDto?,
    @SerializedName("section") val section: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("target_entity") val targetEntity: TargetEntityDto?
)
