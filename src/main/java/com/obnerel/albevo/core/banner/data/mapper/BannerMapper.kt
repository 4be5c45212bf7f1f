/*
 * Turns banner DTOs into Banner objects; mapBanners runs each list entry through the inherited
 * ResponseHandler map call with mapBanner.
 */
package com.obnerel.albevo.core.banner.data.mapper

import app.banner.dto.BannerDto
import app.banner.Banner
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import merchant.mapping.MerchantMapper
import response.ResponseHandler

class BannerMapper(
    private val merchantMapper: MerchantMapper,
) : ResponseHandler() {

    /**
     * Name, item id and image url are required and throw MappingException naming the missing
     * field; redirect type and product view type are null when their DTO fields are null.
     */
    fun mapBanner(dto: BannerDto) = with(dto) {
        Banner(
            name = name ?: throw MappingException(dto.toString(), "name"),
            redirectType = type?.let { RedirectType.findById(it.toInt()) },
            itemId = itemId?.toInt() ?: throw MappingException(dto.toString(), "item_id"),
            additionalId = additionalId,
            imageUrl = imageUrl ?: throw MappingException(dto.toString(), "images"),
            productViewType = productView?.let { merchantMapper.mapProductViewType(it) },
        )
    }

    fun mapBanners(banners: List<BannerDto?>?): List<Banner> {
        // A null list gives an empty list, and null entries, or entries for which map returns
        // null, are dropped.
        return banners?.mapNotNull { it?.let { map(it, this::mapBanner) } }.orEmpty()
    }
}
