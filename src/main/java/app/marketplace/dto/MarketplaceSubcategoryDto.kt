/*
 * Gson model of one subcategory: integer id, name, English name and image URL, each possibly null.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceSubcategoryDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("image_url") val imageUrl: String?
)
