/*
 * Gson model of one subcategory, the same as the integer-id form except that its id is a string.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceSubcategoryDtoV2(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("image_url") val imageUrl: String?
)
