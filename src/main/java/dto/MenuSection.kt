package dto

import app.catalog.dto.MenuDto
import com.google.gson.annotations.SerializedName

/**
 * A merchant category with its subcategories (menus with their products), as the main, popular
 * and promotional category endpoints of MerchantApi2 answer. Every field may be absent.
 */
class MenuSection(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("sub_categories") val subCategories: List<MenuDto>?,
    @SerializedName("product_listing_banner") val productListingBanner: String?,
) {
    override fun toString(): String =
        "MenuSection(id=$id, name=$name, englishName=$englishName, imageUrl=$imageUrl, subCategories=$subCategories, productListingBanner=$productListingBanner)"
}
