/*
 * Serializable record for one merchant product group: its id, names, image URLs, type and banner
 * codes, parent and category ids, a nullable ProductDataDto list and a variant_info object.
 * SerialName maps the snake_case JSON keys to camelCase properties, and every field is nullable.
 */
package merchant.data.entity

import app.product.entity.ProductDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MerchantProductsDto(
    val id: Int?,
    val name: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("image_small_url") val imageSmallUrl: String?,
    @SerialName("promo_image_url") val promoImageUrl: String?,
    val data: List<ProductDataDto>?,
    val type: Int?,
    @SerialName("product_category_banner_type") val productCategoryBannerType: Int?,
    @SerialName("parent_id") val parentId: Int?,
    @SerialName("english_name") val englishName: String?,
    @SerialName("category_id") val categoryId: String?,
    @SerialName("variant_info") val variantInfo: OrientationKindDto?
) {
    override fun toString(): String {
        // The text starts with MenuDto and prints variantInfo under the label orientationKind, so
        // log lines show those names, not this class and property.
        return "MenuDto(id=$id, name=$name, imageUrl=$imageUrl, imageSmallUrl=$imageSmallUrl, promoImageUrl=$promoImageUrl, data=$data, type=$type, productCategoryBannerType=$productCategoryBannerType, parentId=$parentId, englishName=$englishName, categoryId=$categoryId, orientationKind=$variantInfo)"
    }
}
