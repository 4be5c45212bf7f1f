package mapping

import app.checkout.banner.CheckoutBanner
import app.checkout.banner.CheckoutBannerDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

/**
 * Maps a banner DTO to its domain model, failing when title or description is missing
 */
class TitleDescriptionMapper {
    /**
     * Throws MappingException naming the missing field; title is checked before description.
     */
    fun map(dto: CheckoutBannerDto): CheckoutBanner = CheckoutBanner(
        title = dto.title ?: throw MappingException(dto.toString(), "title"),
        description = dto.description ?: throw MappingException(dto.toString(), "description")
    )
}
