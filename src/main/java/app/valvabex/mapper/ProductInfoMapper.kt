/*
 * Converts a cart promotion banner DTO into the CartPromotionBanner model, copying each field
 * across and failing when the web link is absent.
 */
package app.valvabex.mapper

import app.cart3.CartPromotionBanner
import X7.CartPromotionBannerDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

class ProductInfoMapper {

    fun toProductInfo(dto: CartPromotionBannerDto): CartPromotionBanner {
        // A null webUrl throws MappingException with the DTO's text and the "web_url" key.
        return CartPromotionBanner(
            iconUrl = dto.iconUrl,
            title = dto.title,
            titleAr = dto.titleAr,
            subtitle = dto.subtitle,
            subtitleAr = dto.subtitleAr,
            description = dto.description,
            descriptionAr = dto.descriptionAr,
            imageUrl = dto.imageUrl,
            webUrl = dto.webUrl ?: throw MappingException(dto.toString(), "web_url")
        )
    }
}
