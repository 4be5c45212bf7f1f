package promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One promo banner of the grocery main page (promo banners endpoint). Every field is nullable;
 * the mapper decides which ones are required.
 */
@Serializable
class BannerDataNFVDto(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("english_name")
    val englishName: String? = null,
    @SerialName("category_id")
    val categoryId: String? = null,
    @SerialName("product_category_banner_type")
    val bannerType: Int? = null,
    @SerialName("promo_image_url")
    val promoImageUrl: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
) {
    override fun toString(): String =
        "BannerDataNFVDto(id=$id, name=$name, englishName=$englishName, categoryId=$categoryId, " +
            "bannerType=$bannerType, promoImageUrl=$promoImageUrl, imageUrl=$imageUrl)"
}
