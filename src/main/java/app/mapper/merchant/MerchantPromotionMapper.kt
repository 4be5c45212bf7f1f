/*
 * Turns a promotion DTO into a MerchantPromotion that requires both kind and value; a null in
 * either throws MappingException naming that field, with kind checked first.
 */
package app.mapper.merchant

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import merchant.data.entity.MerchantPromotionDto

class MerchantPromotionMapper(
) {
    @Throws(MappingException::class)
    fun mapPromotion(dto: MerchantPromotionDto): MerchantPromotion {
        return MerchantPromotion(
            kind = dto.kind ?: throw MappingException(dto.toString(), "kind"),
            value = dto.value ?: throw MappingException(dto.toString(), "value"),
        )
    }
}
