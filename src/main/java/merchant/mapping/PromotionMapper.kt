/*
 * Maps the two promotion DTO shapes, one from full merchants and one from list items, to the same
 * Promotion entity, and both require kind and value.
 */
package merchant.mapping

import app.catalog.dto.MerchantDto
import app.catalog.dto.MerchantDto2
import com.calleria.core.merchant.entity.Promotion
import com.calleria.utils.exceptions.MappingException

class PromotionMapper {

    fun mapPromotion(dto: MerchantDto.Promotion) = Promotion(
        kind = dto.kind?.toInt() ?: throw MappingException(
            dto.toString(),
            "kind"
        ),
        value = dto.value ?: throw MappingException(
            dto.toString(),
            "value"
        )
    )

    /**
     * Same rules as mapPromotion; only the input type differs.
     */
    fun mapPromotionItem(dto: MerchantDto2.Promotion2) = Promotion(
        kind = dto.kind?.toInt() ?: throw MappingException(
            dto.toString(),
            "kind"
        ),
        value = dto.value ?: throw MappingException(
            dto.toString(),
            "value"
        )
    )
}
