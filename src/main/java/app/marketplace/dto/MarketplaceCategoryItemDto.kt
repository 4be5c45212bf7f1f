/*
 * Decodes one node of a category tree by key. Because children holds this same type, Gson builds
 * the whole nested tree.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceCategoryItemDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name" ) val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("children") val children: List<MarketplaceCategoryItemDto>?
)
