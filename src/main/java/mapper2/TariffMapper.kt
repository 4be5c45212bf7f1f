/*
 * Maps a tariff description DTO to a TariffDescription with every field required. The first null
 * field throws MappingException with the DTO text and that field's name.
 */
package mapper2

import address2.TariffDescriptionDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import ordering.TariffDescription

class TariffMapper {
    fun map(dto: TariffDescriptionDto): TariffDescription {
        // Named and positional arguments are mixed, so the three image arguments bind by position
        // after the named ones, and their order must match the constructor's.
        return TariffDescription(
            dto.tariffId?.toInt() ?: throw MappingException(dto.toString(), "tariff_id"),
            dto.tariffType ?: throw MappingException(dto.toString(), "tariff_type"),
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            description = dto.description ?: throw MappingException(dto.toString(), "description"),
            detailedSubtitle = dto.detailedSubtitle
                ?: throw MappingException(dto.toString(), "detailed_subtitle"),
            detailedDescription = dto.detailedDescription
                ?: throw MappingException(dto.toString(), "detailed_description"),
            dto.selectedImage
                ?: throw MappingException(dto.toString(), "selected_image"),
            dto.unselectedImage
                ?: throw MappingException(dto.toString(), "unselected_image"),
            dto.detailedImage
                ?: throw MappingException(dto.toString(), "detailed_image")
        )
    }
}
