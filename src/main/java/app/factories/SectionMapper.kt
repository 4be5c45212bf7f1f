/*
 * Turns a home-section response into ActionItem models. mapSections takes the payload from unwrap
 * and maps each HomeSectionDto with toSection, which builds an optional TargetNavigation through
 * toNavigation.
 */
package app.factories

import app.merchant.ActionItem
import app.merchant.dto.HomeSectionDto
import app.merchant.dto.TargetEntityDto
import app.response.StatusResponse
import com.calleria.forefront.homepage.domain.entity.TargetNavigation
import com.calleria.utils.exceptions.MappingException
import merchant.mapping.MerchantMapper
import response.ResponseHandler

class SectionMapper(private val merchantMapper: MerchantMapper) : ResponseHandler() {

    /**
     * A null target gives no navigation. A present target must have objectId, name and
     * additionalInfo, while type and legacyLinkId are copied even when null.
     */
    private fun toNavigation(dto: TargetEntityDto?): TargetNavigation? = if (dto == null) {
        null
    } else {
        TargetNavigation(
                id = dto.type,
                version = dto.legacyLinkId,
                objectId = dto.objectId ?: throw MappingException(dto.toString(), "objectId"),
                name = dto.name ?: throw MappingException(dto.toString(), "name"),
                parameters = dto.additionalInfo ?: throw MappingException(dto.toString(), "additionalInfo")
        )
    }

    /**
     * Uses plain map rather than mapOrNull. One section missing title or section, or with an
     * incomplete target, throws MappingException for the whole list.
     */
    @Throws(MappingException::class)
    fun mapSections(dto: StatusResponse<List<HomeSectionDto>>) =
            unwrap(dto).map(::toSection)

    /**
     * Can also be called on its own for a single section. englishTitle becomes the subtitle, and
     * section is converted to the Int id.
     */
    @Throws(MappingException::class)
    fun toSection(dto: HomeSectionDto): ActionItem = ActionItem(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            subtitle = dto.englishTitle,
            id = dto.section?.toInt() ?: throw MappingException(dto.toString(), "section"),
            imageUrl = dto.image,
            productView = merchantMapper.mapProductViewTypeOrDefault(dto.productView),
            target = toNavigation(dto.targetEntity)
    )
}
