/*
 * Gson model of a nullable preview row limit and integer-id subcategory items.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceSubcategoriesDto(
    @SerializedName("preview_max_rows") val previewMaxRows: Int?,
    @SerializedName("items") val items: List<MarketplaceSubcategoryDto>?,
)
