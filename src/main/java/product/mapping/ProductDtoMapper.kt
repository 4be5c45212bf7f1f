/*
 * Turns a deserialized service box DTO into the ServiceBox model and stops at the first missing
 * required field. Each check passes checkNotNull a message lambda that throws MappingException, so
 * callers get that exception naming the JSON field instead of an IllegalStateException. A nested
 * target entity, when present, goes through mapMetadata with the same checks. The view type string
 * is handed to ProductViewTypeMapper.
 */
package product.mapping

import app.catalog3.TargetEntity
import app.data.dto.TargetEntityDto
import app.servicebox.model.ServiceBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import productview.ProductViewTypeMapper
import service.box.dto.ServiceBoxDto

class ProductDtoMapper(private val productViewTypeMapper: ProductViewTypeMapper) {

    /**
     * All five metadata fields are required. A missing additionalInfo map stays null rather than
     * becoming empty.
     */
    private fun mapMetadata(dto: TargetEntityDto): TargetEntity {
        return TargetEntity(
            type = checkNotNull(dto.type) { throw MappingException("$dto", "type") },
            legacyLinkId = checkNotNull(dto.legacyLinkId) { throw MappingException("$dto", "legacy_link_id") },
            objectId = checkNotNull(dto.objectId) { throw MappingException("$dto", "object_id") },
            name = checkNotNull(dto.name) { throw MappingException("$dto", "name") },
            status = checkNotNull(dto.status) { throw MappingException("$dto", "status") },
            // Entries without a value are dropped.
            additionalInfo = dto.additionalInfo?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
        )
    }

    fun toProductItem(dto: ServiceBoxDto): ServiceBox {
        // Only title and image are required here; every other field passes through or maps as
        // null.
        return ServiceBox(
            title = checkNotNull(dto.title) { throw MappingException("$dto", "title") },
            englishTitle = dto.englishTitle,
            section = dto.section,
            width = dto.width,
            checkNotNull(dto.image) { throw MappingException("$dto", "image") },
            targetEntity = dto.targetEntityDto?.let(::mapMetadata),
            productViewType = productViewTypeMapper.parseOrDefault(dto.productView)
        )
    }

}
