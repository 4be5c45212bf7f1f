/*
 * Merchant details response that carries promotion banners and category groups instead of flat
 * menu and product lists.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MerchantDetailsResponseDtoV3(
    @SerialName("merchant")
    val merchant: MerchantDto?,
    @SerialName("promotion_banners")
    val promotionBanners: List<MerchantProductsDto>?,
    @SerialName("category_groups")
    val categoryGroups: List<CategoryGroupDto>?,
)
