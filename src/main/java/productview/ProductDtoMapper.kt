/*
 * Turns catalog response DTOs into domain models: mapProduct builds a Section, maps each item to a
 * Category via mapSection, and each category maps its subcategories via mapVariant. Labels and
 * targets go through shared helpers, and view types go through the injected ProductViewTypeMapper.
 * A required field that is null throws MappingException carrying the DTO text and the field name,
 * so one bad nested entry fails the whole block.
 */
package productview

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import app.catalog3.Category
import app.catalog3.ColoredText
import app.catalog3.Section
import app.catalog3.Subcategory2
import app.catalog3.TargetEntity
import app.data.dto.LabelDto
import app.data.dto.SubcategoriesBoxDto
import app.data.dto.SuperAppBlockDto
import app.data.dto.SuperAppBoxDto
import app.data.dto.TargetEntityDto

class ProductDtoMapper(

    private val productViewTypeMapper: ProductViewTypeMapper
) {

    /**
     * Null colors or text become empty strings, so a label never fails mapping.
     */
    private fun mapLabel(dto: LabelDto) = ColoredText(
        backgroundColor = dto.backgroundColor.orEmpty(),
        textColor = dto.textColor.orEmpty(),
        text = dto.text.orEmpty()
    )

    /**
     * Builds a subcategory. Id, title, section, width and image are required; a missing action
     * type becomes "Default" and a missing view type falls back through parseOrDefault.
     */
    private fun mapVariant(dto: SubcategoriesBoxDto) =

        Subcategory2(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.title ?: throw MappingException(dto.toString(), "title"),
            description = dto.englishTitle,
            sortOrder = dto.section?.toInt() ?: throw MappingException(dto.toString(), "section"),
            itemCount = dto.width?.toInt() ?: throw MappingException(dto.toString(), "width"),
            style = dto.label?.let { mapLabel(it) },
            actionType = dto.actionType ?: "Default",
            image = dto.image ?: throw MappingException(dto.toString(), "image"),
            target = dto.targetEntity?.let { mapTargetEntity(it) },
            viewType = productViewTypeMapper.parseOrDefault(dto.productView)
        )

    /**
     * Builds a category and its subcategories; a null subcategory list maps to an empty list
     * rather than an error.
     */
    private fun mapSection(dto: SuperAppBoxDto) =

        Category(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            subtitle = dto.englishTitle,
            description = dto.subtitle,
            iconUrl = dto.englishSubtitle,
            badge = dto.subtitleShort,
            color = dto.englishSubtitleShort,
            sortOrder = dto.section?.toInt() ?: throw MappingException(dto.toString(), "section"),
            itemCount = dto.width?.toInt() ?: throw MappingException(dto.toString(), "width"),
            style = dto.label?.let { mapLabel(it) },
            actionType = dto.actionType ?: "Default",
            subcategories = dto.subCategories?.map(::mapVariant).orEmpty(),
            image = dto.image ?: throw MappingException(dto.toString(), "image"),
            target = dto.targetEntity?.let { mapTargetEntity(it) },
            viewType = productViewTypeMapper.parseOrDefault(dto.productView)
        )

    /**
     * Type and legacy link id are required, and the latter is reported as legacy_link_id.
     * Additional info drops null values, so {a=x, b=null} becomes {a=x}, and it stays null when
     * absent.
     */
    private fun mapTargetEntity(dto: TargetEntityDto) =

        TargetEntity(
            type = dto.type?.toInt() ?: throw MappingException(dto.toString(), "type"),
            legacyLinkId = dto.legacyLinkId?.toInt() ?: throw MappingException(
                dto.toString(),
                "legacy_link_id"
            ),
            objectId = dto.objectId.orEmpty(),
            name = dto.name.orEmpty(),
            status = dto.status.orEmpty(),
            additionalInfo = dto.additionalInfo?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
        )

    /**
     * A block with id 1 accepts a null name and gets a null title and style, while id 2 with a
     * null name throws MappingException for "name". A null item list gives an empty item list.
     */
    fun mapProduct(dto: SuperAppBlockDto): Section {
        // The block with id 1 carries neither a name nor a label
        return Section(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            title = if (dto.id == 1) null else dto.name ?: throw MappingException(
                dto.toString(),
                "name"
            ),
            style = if (dto.id == 1) null else dto.label?.let { mapLabel(it) },
            subtitle = dto.layoutType,
            items = dto.items?.map { mapSection(it) }.orEmpty()
        )
    }

    companion object
}
