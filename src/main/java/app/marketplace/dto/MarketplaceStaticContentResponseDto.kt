/*
 * Groups the category, its subcategories and the fast-filter settings decoded from one static
 * content response, and each part may be null.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceStaticContentResponseDto(
    @SerializedName("category") val category: MarketplaceCategoryDto?,
    @SerializedName("subcategories") val subcategories: MarketplaceSubcategoriesDto?,
    @SerializedName("settings") val settings: MarketplaceSettingsDto?
)
