/*
 * Converts product DTOs, with their nested add-on entries, into domain objects. Required values
 * that are null, and prices that do not parse as numbers, throw MappingException carrying the DTO
 * text and the field name, while optional values fall back to defaults.
 */
package app.mapper4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderProduct
import order.data.entity.AdditionalDto
import order.data.entity.ProductDto

class OrderProductMapper {
    /**
     * A basePrice that fails to parse silently becomes null, whereas a bad price throws; imageUrl
     * keeps only the first image, position is always 0, and a null add-on list stays null rather
     * than becoming empty.
     */
    fun toOrderProduct(dto: ProductDto): OrderProduct {
        return OrderProduct(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            productId = dto.productId?.toInt() ?: throw MappingException(dto.toString(), "productId"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "englishName"),
            description = dto.description ?: "",
            price = dto.price?.toDoubleOrNull() ?: throw MappingException(dto.toString(), "price"),
            basePrice = dto.basePrice?.toDoubleOrNull(),
            quantity = dto.quantity?.toInt() ?: throw MappingException(dto.toString(), "quantity"),
            imageUrl = dto.images?.firstOrNull() ?: "",
            position = 0,
            additionalData = dto.additional?.map { toAdditionalData(it) },
            productMongoId = dto.productMongoId,
            marketplaceMainCategories = dto.marketplaceMainCategories ?: emptyList(),
            marketplaceSubCategories = dto.marketplaceSubCategories ?: emptyList()
        )
    }

    /**
     * Fills the add-on by position, with three slots set to null; its errors name snake_case keys
     * such as additional_id.
     */
    fun toAdditionalData(dto: AdditionalDto): AdditionalData {
        return AdditionalData(
            dto.additionalId?.toInt() ?: throw MappingException(dto.toString(), "additional_id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            null,
            price = dto.price?.toDoubleOrNull() ?: throw MappingException(dto.toString(), "price"),
            dto.additionalOptionId,
            null,
            null,
        )
    }
}
