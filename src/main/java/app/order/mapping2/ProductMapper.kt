/*
 * Maps a reviewable product DTO to its model, failing fast on required fields.
 */
package app.order.mapping2

import app.order.dto2.ReviewableProductDto
import app.order.model.ReviewableProduct
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

class ProductMapper() {
    /**
     * Each required field that is null throws MappingException carrying the DTO text and the
     * field's wire name. The English name and both marketplace ids fall back to empty instead. id
     * and orderId are converted with toLong and toInt. Under OrderMapper.mapProducts such an
     * exception drops only that product.
     */
    fun toProductModel(dto: ReviewableProductDto): ReviewableProduct =
        ReviewableProduct(
            id = dto.id?.toLong() ?: throw MappingException(dto.toString(), "id"),
            productId = dto.productId ?: throw MappingException(dto.toString(), "product_id"),
            orderId = dto.orderId?.toInt() ?: throw MappingException(dto.toString(), "order_id"),
            productName = dto.productName ?: throw MappingException(dto.toString(), "product_name"),
            productImageUrl = dto.productImageUrl ?: throw MappingException(dto.toString(), "product_image_url"),
            productEnglishName = dto.productEnglishName.orEmpty(),
            businessUnitName = dto.businessUnitName ?: throw MappingException(dto.toString(), "business_unit_name"),
            marketplaceCategoryId = dto.marketplaceCategoryId.orEmpty(),
            marketplaceSubcategoryId = dto.marketplaceSubcategoryId.orEmpty()
        )
}
