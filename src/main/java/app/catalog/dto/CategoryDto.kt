/*
 * Holds one category as Gson reads it from JSON, with each property bound to the snake_case key in
 * its annotation and subcategories nested as MenuDto items.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class CategoryDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_small_url") val imageSmallUrl: String?,
    @SerializedName("is_cashback_supported") val isCashbackSupported: Boolean?,
    @SerializedName("sub_categories") val subCategories: List<MenuDto>?,
    @SerializedName("product_listing_banner") val productListingBanner: String?,
)
