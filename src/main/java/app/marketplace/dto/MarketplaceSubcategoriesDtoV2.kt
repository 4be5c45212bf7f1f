/*
 * Same shape as the integer-id list, but its items carry string ids.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceSubcategoriesDtoV2(
    @SerializedName("preview_max_rows") val previewMaxRows: Int?,
    @SerializedName("items") val items: List<MarketplaceSubcategoryDtoV2>?,
)
