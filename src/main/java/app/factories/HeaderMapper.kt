/*
 * Converts a BrandBannerDto into a GarrinoBanner with no defaults: every field is required.
 */
package app.factories

import app.merchant.GarrinoBanner
import app.merchant.dto.BrandBannerDto
import com.calleria.utils.exceptions.MappingException

class HeaderMapper {
    /**
     * Each missing field throws MappingException with the DTO's string form and the field name.
     * merchantId is converted with toLong.
     */
    @Throws(MappingException::class)
    fun map(dto: BrandBannerDto): GarrinoBanner = GarrinoBanner(
        title = dto.title ?: throw MappingException(dto.toString(), "title"),
        logo = dto.logo ?: throw MappingException(dto.toString(), "logo"),
        horizontalBackgroundImage = dto.horizontalBackgroundImage ?: throw MappingException(dto.toString(), "horizontalBackgroundImage"),
        verticalBackgroundImage = dto.verticalBackgroundImage ?: throw MappingException(dto.toString(), "verticalBackgroundImage"),
        merchantId = dto.merchantId?.toLong() ?: throw MappingException(dto.toString(), "merchantId")
    )
}
