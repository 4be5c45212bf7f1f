/*
 * Builds a Promo from a PromoDto and throws MappingException if id, typeId, status, bannerType or
 * title is missing. Other fields are optional or defaulted, and the view type comes from the
 * injected MerchantMapper.
 */
package app.factories

import app.merchant.Promo
import app.merchant.dto.PromoDto
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import merchant.mapping.MerchantMapper

class BannerMapper2(
        private val merchantMapper: MerchantMapper
) {
    /**
     * A missing sortOrder becomes Int.MAX_VALUE, which compares greater than any order the DTO can
     * supply. Type is looked up with findById only when dto.type is present.
     */
    @Throws(MappingException::class)
    fun map(dto: PromoDto): Promo = Promo(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            type = dto.type?.let(RedirectType.Companion::findById),
            typeId = dto.typeId?.toInt() ?: throw MappingException(dto.toString(), "typeId"),
            additionalId = dto.additionalId,
            status = dto.status?.toInt() ?: throw MappingException(dto.toString(), "status"),
            bannerType = dto.bannerType?.toInt() ?: throw MappingException(dto.toString(), "bannerType"),
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            sortOrder = dto.sortOrder?.toInt() ?: Int.MAX_VALUE,
            imageUrl = dto.imageNewUrl,
            productViewType = merchantMapper.mapProductViewTypeOrDefault(dto.productView)
    )
}
