/*
 * Builds one merchant item model from its transfer object, requiring identity, image, delivery
 * time, names and product view, and defaulting the rest. Promotions go through
 * MerchantPromotionMapper one by one. Status is resolved by MerchantStatusMapper only when the
 * caller asks for it.
 */
package category.mapper

import app.common2.booleanOrFalse
import app.mapper.merchant.MerchantPromotionMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import nfv.category.model.NfvMerchantItem
import nfv.merchant.NFVMerchantItemDto as MerchantItemDto

class MerchantItemMapper(
    private val promotionMapper: MerchantPromotionMapper,
    private val merchantStatusMapper: MerchantStatusMapper,
) {

    /**
     * Arguments are evaluated in the order written, so the first missing required field in that
     * order (merchant_id, then image_url, and so on) is the one reported. Null tag and promotion
     * lists become empty, and the business-unit and branch ids pass through unchanged. With
     * withStatus false, merchantStatus is null; with it true, a missing status is sent as an empty
     * string, which matches no case and yields UNKNOWN.
     */
    fun toMerchantItem(dto: MerchantItemDto, withStatus: Boolean): NfvMerchantItem {
        return NfvMerchantItem(
            merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchant_id"),
            imageUrl = dto.imageUrl ?: throw MappingException(dto.toString(), "image_url"),
            timeValue = dto.timeValue ?: throw MappingException(
                dto.toString(), "estimated_delivery_time_value"
            ),
            timeUnit = dto.timeUnit ?: throw MappingException(
                dto.toString(), "estimated_delivery_time_unit"
            ),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(
                dto.toString(), "english_name"
            ),
            productView = ProductViewType.fromApiValue(dto.productView ?: throw MappingException(
                dto.toString(), "product_view"
            )),
            fastDelivery = dto.fastDelivery.booleanOrFalse(),
            tags = dto.tag.orEmpty(),
            promotions = dto.promotions.orEmpty().map { promotionMapper.mapPromotion(it) },
            businessUnitMainCategoryId = dto.businessUnitMainCategoryId,
            businessUnitId = dto.businessUnitId,
            branchId = dto.branchId,
            isAlwaysAvailable = dto.isAlwaysAvailable.booleanOrFalse(),
            isFavorite = dto.isFavoriteMerchant.booleanOrFalse(),
            merchantStatus = if(withStatus) merchantStatusMapper.toMerchantStatus(dto.statusMerchant ?: "") else null,
        )
    }

}
