package app.mapper3

import app.order.dto.AdditionalDto
import app.order.dto.ProductDto
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.exceptions.MappingException
import com.albevo.order.domain.entity.OrderProduct

class OrderProductMapper {

    /**
     * nameAr, image and mainImage are always null here, and additionalOptionId passes through
     * unchecked.
     */
    fun toAdditionalData(dto: AdditionalDto): AdditionalData = AdditionalData(
        id = dto.additionalId?.toInt() ?: throw MappingException(
            dto.toString(),
            "additional_id"
        ),
        name = dto.name ?: throw MappingException(dto.toString(), "name"),
        price = dto.price?.toDoubleOrNull() ?: throw MappingException(
            dto.toString(),
            "price"
        ), additionalOptionId = dto.additionalOptionId, nameAr = null, image = null, mainImage = null
    )

    /**
     * categoryId is always 0. additional stays null when the DTO has none, while both marketplace
     * category lists default to empty. An unparseable basePrice becomes null instead of failing,
     * and only the first image is kept.
     */
    fun toOrderProduct(dto: ProductDto): OrderProduct = OrderProduct(
        id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
        productId = dto.productId?.toInt()
            ?: throw MappingException(dto.toString(), "productId"),
        name = dto.name ?: throw MappingException(dto.toString(), "name"),
        englishName = dto.englishName
            ?: throw MappingException(dto.toString(), "englishName"),
        description = dto.description ?: "",
        price = dto.price?.toDoubleOrNull() ?: throw MappingException(
            dto.toString(),
            "price"
        ),
        basePrice =  dto.basePrice?.toDoubleOrNull(),
        quantity = dto.quantity?.toInt() ?: throw MappingException(
            dto.toString(),
            "quantity"
        ),
        imageUrl = dto.images?.firstOrNull() ?: "",
        categoryId = 0,
        additional = dto.additional?.map(::toAdditionalData),
        productMongoId = dto.productMongoId,
        marketplaceMainCategories = dto.marketplaceMainCategories ?: emptyList(),
        marketplaceSubCategories = dto.marketplaceSubCategories ?: emptyList()
    )
}
