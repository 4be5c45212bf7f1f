/*
 * Maps a popular-brand DTO into a PopularBrand, where only merchantId is required and a null one
 * throws MappingException. The view type is resolved through the shared MerchantMapper, and the
 * other fields are copied unchanged.
 */
package merchant.mapping

import app.catalog.dto.PopularBrandDto
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.utils.exceptions.MappingException
import app.fee.PopularBrand

class MerchantMapper2(private val merchantMapper: MerchantMapper) {

    fun toMerchant(dto: PopularBrandDto): PopularBrand {

        // A DTO with no productView falls back to ProductViewType.List rather than failing.
        return PopularBrand(
            merchantId = dto.merchantId?.toInt() ?: throw MappingException(
                dto.toString(),
                "merchantId"
            ),
            imageUrl = dto.imageUrl,
            imageUrlHeader = dto.imageUrlHeader,
            estimatedDeliveryTimeValue = dto.estimatedDeliveryTimeValue,
            estimatedDeliveryTimeUnit = dto.estimatedDeliveryTimeUnit,
            name = dto.name,
            productView = dto.productView?.let { merchantMapper.mapProductViewType(it) } ?: ProductViewType.List,
            englishName = dto.englishName,
            mainCategoryId = dto.mainCategoryId,
            urlFriendlyName = dto.urlFriendlyName,
            branchId = dto.branchId
        )
    }
}
