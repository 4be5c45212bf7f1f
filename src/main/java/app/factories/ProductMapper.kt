/*
 * Maps a BrandDto to a Brand, copying most fields unchanged.
 */
package app.factories

import app.fee.Brand
import app.merchant.dto.BrandDto
import com.calleria.utils.exceptions.MappingException
import merchant.mapping.MerchantMapper

class ProductMapper(
        private val merchantMapper: MerchantMapper
) {
    /**
     * Only merchantId is required; it throws MappingException when absent. The view type is taken
     * from MerchantMapper.mapProductViewTypeOrDefault.
     */
    @Throws(MappingException::class)
    fun map(dto: BrandDto): Brand = Brand(
            id = dto.id,
            name = dto.name,
            merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchantId"),
            imageUrl = dto.imageUrl,
            estimatedDeliveryTimeValue = dto.estimatedDeliveryTimeValue,
            estimatedDeliveryTimeUnit = dto.estimatedDeliveryTimeUnit,
            productViewType = merchantMapper.mapProductViewTypeOrDefault(dto.productView)
    )
}
