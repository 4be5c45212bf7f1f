/*
 * Converts a popular-product DTO into a MerchantPopularProduct, failing with MappingException when
 * merchantId is null or the injected ProductViewTypeMapper cannot parse the product-view string.
 */
package app.mapper.merchant

import app.merchant.catalog.MerchantPopularProduct
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.data.entity.MerchantPopularProductDto
import productview.ProductViewTypeMapper

class ProductMapper(
    private val productViewTypeMapper: ProductViewTypeMapper,
) {

    /**
     * Only merchantId and the product view are required. Name and every other field are passed
     * through as they are, with no defaults applied.
     */
    @Throws(MappingException::class)
    fun toProduct(dto: MerchantPopularProductDto): MerchantPopularProduct =
        MerchantPopularProduct(
            merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchantId"),
            imageUrl = dto.imageUrl,
            imageUrlHeader = dto.imageUrlHeader,
            estimatedDeliveryTimeValue = dto.estimatedDeliveryTimeValue,
            estimatedDeliveryTimeUnit = dto.estimatedDeliveryTimeUnit,
            name = dto.name,
            productViewTypeMapper.parse(dto.productView) ?: throw MappingException(dto.toString(), "product_view"),
            englishName = dto.englishName,
            mainCategoryId = dto.mainCategoryId,
            urlFriendlyName = dto.urlFriendlyName,
            branchId = dto.branchId
        )
}
